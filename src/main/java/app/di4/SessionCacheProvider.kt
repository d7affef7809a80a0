/*
 * Builds a new ReproStore around the span collector that ServiceLocator supplies.
 */
package app.di4

import app.repro.ReproStore

internal object SessionCacheProvider : () -> Any? {
    override fun invoke(): Any {
        return ReproStore(ServiceLocator.getSpanCollector())
    }
}
