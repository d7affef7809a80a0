/*
 * Returns the configuration listener value held in LazyInstances each time this no-argument
 * function is invoked.
 */
package anr

import app.repro2.ConfigurationListener

import providers.LazyInstances

internal object LazyCacheProvider : () -> ConfigurationListener {
    override fun invoke(): ConfigurationListener = LazyInstances.configurationListener.value
}
