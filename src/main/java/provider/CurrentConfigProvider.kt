/*
 * Returns a one-element array holding a ComposablesConfigLoader for the current trace config, or
 * null when there is none.
 */
package provider

import app.cybenex.config.ComposablesConfigLoader
import app.crash.AuthActions

object CurrentConfigProvider : () -> Array<ComposablesConfigLoader?> {
    override fun invoke(): Array<ComposablesConfigLoader?> {
        return arrayOf(
            AuthActions.getTraceConfig()?.let { ComposablesConfigLoader(it) },
        )
    }
}
