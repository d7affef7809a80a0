/*
 * Builds a ReproConfigurationHandler from ServiceLocator's span collector and the value of
 * reportStore. That value must be a ReproStore, or the cast throws ClassCastException.
 */
package app.di4

import app.repro.ReproStore
import app.repro2.ReproConfigurationHandler

internal object SessionStoreProvider : () -> Any? {
    override fun invoke(): Any {
        return ReproConfigurationHandler(
            ServiceLocator.getSpanCollector(),
            ServiceLocator.reportStore.value as ReproStore
        )
    }
}
