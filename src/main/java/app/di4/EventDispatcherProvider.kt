/*
 * Zero-argument factory that builds a new EventDispatcher each time it runs.
 */
package app.di4

import app.lifecycle.EventDispatcher

internal object EventDispatcherProvider : () -> Any? {
    override fun invoke(): Any {
        return EventDispatcher()
    }
}
