/*
 * Holds the seven arguments of SharedUtils.ThemedBanner and replays them with the composer on each
 * recomposition. The changed value gets its lowest bit set before updateChangedFlags, so 2 becomes
 * 3.
 */
package app.navigation7

import app.common.CommonComposables
import app.location4.CompassLocationProvider
import app.map3.ImageRequest
import app.runtime.UiComposer
import app.utils.SharedUtils
import kotlin.jvm.internal.Lambda
import navigation.settings.NavigationUiSettings

/**
 * Recomposes SharedUtils.ThemedBanner with its captured arguments.
 */
class ContentHost(
    val enabled: ImageRequest,
    val options: Boolean,
    val handler: NavigationUiSettings,
    val onPrimary: CompassLocationProvider,
    val onSecondary: (Any?) -> Unit,
    val onTertiary: (Any?) -> Unit,
    val changed: Int
) : Lambda<Unit>(2), (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, info: Int) {
        SharedUtils.ThemedBanner(
            enabled,
            options,
            handler,
            onPrimary,
            onSecondary,
            onTertiary,
            composer,
            CommonComposables.updateChangedFlags(changed or 0x00000001)
        )
    }
}
