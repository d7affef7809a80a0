/*
 * Factory that returns a new ScreenRoot, typed as Any, on each call.
 */
package app.di.factories

import app.diagnostics4.ScreenRoot

object ScreenRootFactory : () -> Any {

    override fun invoke(): Any {
        return ScreenRoot()
    }
}
