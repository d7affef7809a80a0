package app.util

import androidx.compose.runtime.Composer
import ui.buttons.PaddingConfig

/** Default sizes of the design system's icon buttons. */
object IconSpecs {
    /** A 48 dp icon button with a 24 dp icon, remembered in the composition. */
    @JvmStatic
    fun rememberIconSpec(composer: Composer): PaddingConfig {
        composer.startReplaceableGroup(-1190296150)
        var spec = composer.rememberedValue()
        if (spec === Composer.Empty) {
            spec = PaddingConfig(48f, 24f)
            composer.updateRememberedValue(spec)
        }
        composer.endReplaceableGroup()
        return spec as PaddingConfig
    }
}
