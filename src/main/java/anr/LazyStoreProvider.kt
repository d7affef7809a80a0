/*
 * Returns the store value held in LazyInstances each time this no-argument function is invoked.
 */
package anr

import app.anr.Store

import providers.LazyInstances

internal object LazyStoreProvider : () -> Store {
    override fun invoke(): Store = LazyInstances.store.value
}
