/*
 * A shared provider that, on each call, casts the background executor's config values to
 * ConfigValues and returns isEnabled.
 */
package app.torteto

import config.ConfigValues
import executor.BackgroundExecutorProvider

class TorteToProvider : Function0<Boolean> {

    override fun invoke(): Boolean =
        (BackgroundExecutorProvider.getConfigValues() as ConfigValues).isEnabled()

    companion object {
        val instance = TorteToProvider()
    }
}
