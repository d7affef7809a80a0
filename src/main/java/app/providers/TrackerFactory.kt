/*
 * Factory that returns a new ErrorKindSource built with argument 1 on each call.
 */
package app.providers

import app.diagnostics.error.ErrorKindSource

internal object TrackerFactory : () -> Any {
    override fun invoke(): Any = ErrorKindSource(1)
}
