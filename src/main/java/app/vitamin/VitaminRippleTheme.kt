@file:Suppress("DEPRECATION", "DEPRECATION_ERROR")

package app.vitamin

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/**
 * Base of the design system's ripple themes written in Java: they give the default colour as a
 * packed value and the alpha for the composer passed in, and this class answers RippleTheme with them.
 */
abstract class VitaminRippleTheme : RippleTheme {
    abstract fun defaultColor(composer: Composer): Long

    abstract fun rippleAlpha(composer: Composer): RippleAlpha

    @Composable
    override fun defaultColor(): Color = Color(defaultColor(currentComposer).toULong())

    @Composable
    override fun rippleAlpha(): RippleAlpha = rippleAlpha(currentComposer)
}
