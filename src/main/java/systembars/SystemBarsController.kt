package systembars

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Black at 30 %, laid over a bar colour whose light icons could not be switched on. */
private val BlackScrim = Color(0f, 0f, 0f, 0.3f)

/** Darkens a bar colour with [BlackScrim] so that light system icons stay readable on it. */
val scrimmedTransform: (Color) -> Color = { original -> BlackScrim.compositeOver(original) }

/**
 * Sets the colours and icon appearance of the status and navigation bars of [window] (the window
 * of the activity or dialog that shows [view]); does nothing without a window.
 */
class SystemBarsController(private val view: View, val window: Window?) {

    val insetsController: WindowInsetsControllerCompat? =
        window?.let { WindowCompat.getInsetsController(it, view) }

    /**
     * Colours the navigation bar. With [darkIcons] the icons are drawn dark; where the system
     * cannot draw them dark (before API 26) the colour goes through [transform] instead. From
     * API 29 [contrastEnforced] lets the system keep a scrim behind a transparent bar.
     */
    fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        contrastEnforced: Boolean,
        transform: (Color) -> Color,
    ) {
        insetsController?.isAppearanceLightNavigationBars = darkIcons
        window?.navigationBarColor = (
            if (darkIcons && insetsController?.isAppearanceLightNavigationBars != true) transform(color)
            else color
        ).toArgb()
        if (Build.VERSION.SDK_INT >= 29) {
            window?.isNavigationBarContrastEnforced = contrastEnforced
        }
    }
}
