package ui.buttons

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * The design-system buttons as Kotlin callers name them, with named arguments: each one draws
 * through the matching button of [ButtonComponents] (defaultInstance), leaving what the caller
 * does not give to that button's own defaults.
 */
object DesignButtons {
    /** ButtonComponents' default-mask bits: icon 4, enabled 16, colors 32, spec 64, interaction 128, ripple 256. */
    private fun defaults(icon: Painter?, colors: ButtonColors?): Int =
        (if (icon == null) 4 else 0) or (if (colors == null) 32 else 0) or 8 or 64 or 128 or 256

    /** The filled (primary) button. */
    @Composable
    fun PrimaryButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: Painter? = null,
        enabled: Boolean = true,
        colors: ButtonColors? = null,
    ) {
        ButtonComponents.defaultInstance.primaryButton(
            text, modifier, icon, null, enabled, colors, null, null, null, onClick, currentComposer, 0, 0, defaults(icon, colors),
        )
    }

    /** The tonal (secondary) button. */
    @Composable
    fun SecondaryButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: Painter? = null,
        enabled: Boolean = true,
        colors: ButtonColors? = null,
    ) {
        ButtonComponents.defaultInstance.secondaryButton(
            text, modifier, icon, null, enabled, colors, null, null, null, onClick, currentComposer, 0, 0, defaults(icon, colors),
        )
    }

    /** The text (ghost) button. */
    @Composable
    fun TextButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: Painter? = null,
        enabled: Boolean = true,
        colors: ButtonColors? = null,
    ) {
        ButtonComponents.defaultInstance.textButton(
            text, modifier, icon, null, enabled, colors, null, null, null, onClick, currentComposer, 0, 0, defaults(icon, colors),
        )
    }

    /** The primary button's colours in the current scheme. */
    @Composable
    fun defaultColors(): ButtonColors = ButtonColorSchemes.primaryButtonColors(currentComposer)

    /** The accent button's colours in the current scheme, for a primary action set apart. */
    @Composable
    fun alternativeColors(): ButtonColors = ButtonColorSchemes.accentButtonColors(currentComposer, 0)
}
