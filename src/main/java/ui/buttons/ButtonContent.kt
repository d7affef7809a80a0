@file:Suppress("DEPRECATION", "DEPRECATION_ERROR")
@file:JvmName("ButtonContent")

package ui.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// What every design-system button of ButtonComponents draws: a Material button in the given
// colours, border and size, with its label and an optional icon on one side, or an icon alone.
// Top-level functions (no receiver), so that the changed flags ButtonComponents passes name the
// parameters from the first slot.
/** A text button: [text] in the spec's label style, [icon] (if any) on [iconSide]. */
@Composable
fun render(
    text: String,
    enabled: Boolean,
    colors: ButtonColors,
    spec: ButtonSpec,
    rippleTheme: RippleTheme,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: Painter?,
    iconSide: IconSide,
    interaction: ButtonInteraction,
    interactionSource: MutableInteractionSource? = null,
) {
    CompositionLocalProvider(LocalRippleTheme provides rippleTheme) {
        Button(
            onClick = onClick,
            modifier = modifier.defaultMinSize(spec.minWidth.dp, spec.minHeight.dp),
            enabled = enabled,
            interactionSource = interactionSource,
            border = interaction.border(enabled),
            colors = colors,
            contentPadding = spec.padding ?: ButtonDefaults.ContentPadding,
        ) {
            if (icon != null && iconSide == IconSide.LEFT) {
                Icon(icon, null, Modifier.size(spec.iconSize.dp))
                Spacer(Modifier.width(ButtonDefaults.IconSpacing))
            }
            Text(text, style = spec.labelStyle ?: LocalTextStyle.current)
            if (icon != null && iconSide == IconSide.RIGHT) {
                Spacer(Modifier.width(ButtonDefaults.IconSpacing))
                Icon(icon, null, Modifier.size(spec.iconSize.dp))
            }
        }
    }
}

/** An icon button: [icon] alone, described by [contentDescription], in a square of the config's size. */
@Composable
fun renderIconButton(
    icon: Painter,
    contentDescription: String?,
    enabled: Boolean,
    colors: ButtonColors,
    paddingConfig: PaddingConfig,
    rippleTheme: RippleTheme,
    onClick: () -> Unit,
    modifier: Modifier,
    interaction: ButtonInteraction,
    interactionSource: MutableInteractionSource? = null,
) {
    CompositionLocalProvider(LocalRippleTheme provides rippleTheme) {
        Button(
            onClick = onClick,
            modifier = modifier.defaultMinSize(paddingConfig.size.dp, paddingConfig.size.dp).size(paddingConfig.size.dp),
            enabled = enabled,
            interactionSource = interactionSource,
            border = interaction.border(enabled),
            colors = colors,
            contentPadding = PaddingValues(0.dp),
        ) {
            Icon(icon, contentDescription, Modifier.size(paddingConfig.iconSize.dp))
        }
    }
}

/** [base] with the font size of [sizeOf] (the label style of large and small buttons). */
fun withFontSizeOf(base: TextStyle, sizeOf: TextStyle): TextStyle = base.copy(fontSize = sizeOf.fontSize)

/** Content padding of [horizontal] dp at the start and end and none at the top and bottom. */
fun horizontalPadding(horizontal: Float): PaddingValues = PaddingValues(horizontal = horizontal.dp)
