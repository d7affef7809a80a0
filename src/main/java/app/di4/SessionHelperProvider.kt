/*
 * Zero-argument factory that returns a new FeatureFlags object on every call.
 */
package app.di4

import app.repro2.FeatureFlags

internal object SessionHelperProvider : () -> Any? {
    override fun invoke(): Any {
        return FeatureFlags()
    }
}
