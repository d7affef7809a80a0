/*
 * Function object run as a SideEffect that sets status and navigation bar appearance through a
 * SystemBarsController: a transparent status bar with icon lightness following darkIcons, then the
 * navigation bar, first transparent and then the given colour.
 */
package app.navigation3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import systembars.SystemBarsController
import systembars.scrimmedTransform

internal class StatusBarColorUpdater(
    private val holder: SystemBarsController,
    private val darkIcons: Boolean,
    private val color: Color,
) : () -> Unit {

    override fun invoke() {
        val transparent = Color.Transparent
        val transform = scrimmedTransform

        // Transparent status bar, scrimmed when the light appearance could not be applied
        val insetsController = holder.insetsController
        insetsController?.isAppearanceLightStatusBars = darkIcons
        // If light icons were requested but the controller is missing or the flag did not stick,
        // the transparent colour goes through scrimmedTransform.
        holder.window?.statusBarColor = (
            if (darkIcons && insetsController?.isAppearanceLightStatusBars != true) transform(transparent)
            else transparent
        ).toArgb()
        holder.setNavigationBarColor(transparent, darkIcons, true, transform)

        holder.setNavigationBarColor(color, darkIcons, true, transform)
    }

}
