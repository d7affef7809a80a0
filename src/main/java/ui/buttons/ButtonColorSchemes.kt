package ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.vitamin.ButtonColor
import app.vitamin.LocalThemeColors

/** Button colours in the design system's current scheme, for ButtonComponents (Java, composer passed in). */
object ButtonColorSchemes {
    /** The packed value of a fully transparent colour. */
    @JvmField
    val TRANSPARENT: Long = Color.Transparent.value.toLong()

    /** [color] (packed) with its alpha set to [alpha]. */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** A text button's colours: [background], and [content] while enabled or [disabledContent] while disabled. */
    @JvmStatic
    fun textButtonColors(background: Long, content: Long, disabledContent: Long, composer: Composer, changed: Int): ButtonColors =
        SchemeButtonColors(Color(background.toULong()), Color(content.toULong()), Color(background.toULong()), Color(disabledContent.toULong()))

    /** Primary buttons: the solid accent background with the text that goes on it. */
    @JvmStatic
    fun primaryButtonColors(composer: Composer): ButtonColors {
        val scheme = scheme(composer)
        return SchemeButtonColors(
            scheme.backgroundAccentSolid.value, scheme.textAccentOnAccentSolid.value,
            scheme.backgroundAccentSolidDisabled.value, scheme.textAccentOnAccentDisabled.value,
        )
    }

    /** Secondary buttons: the tonal container, or [background] when bit 1 of [defaults] is clear. */
    @JvmStatic
    fun secondaryButtonColors(background: Long, composer: Composer, changed: Int, defaults: Int): ButtonColors {
        val scheme = scheme(composer)
        val container = if ((defaults and 1) != 0) scheme.tonalContainer.value else Color(background.toULong())
        return SchemeButtonColors(container, scheme.tonalContent.value, scheme.containerDisabled.value, scheme.contentDisabled.value)
    }

    /** Tertiary (outlined) buttons: the outlined container with the accent content colour. */
    @JvmStatic
    fun tertiaryButtonColors(composer: Composer): ButtonColors {
        val scheme = scheme(composer)
        return SchemeButtonColors(
            scheme.outlinedContainer.value, scheme.contentAccent.value,
            scheme.outlinedContainer.value, scheme.textAccentDisabled.value,
        )
    }

    /** Accent buttons: the accent colour as background with the text that goes on the accent. */
    @JvmStatic
    fun accentButtonColors(composer: Composer, changed: Int): ButtonColors {
        val scheme = scheme(composer)
        return SchemeButtonColors(
            scheme.accentSolid.value, scheme.textAccentOnAccentSolid.value,
            scheme.containerDisabled.value, scheme.contentDisabled.value,
        )
    }

    /** The outlined border of tertiary buttons, enabled and disabled, in the scheme's border colours. */
    @JvmStatic
    fun rememberThemeColors(composer: Composer): ButtonInteraction {
        val scheme = scheme(composer)
        return ButtonInteraction(BorderStroke(1.dp, scheme.outlinedBorder.value), BorderStroke(1.dp, scheme.outlinedBorderDisabled.value))
    }

    @OptIn(InternalComposeApi::class)
    private fun scheme(composer: Composer): ButtonColor = composer.consume(LocalThemeColors)
}

/** Material [ButtonColors] from four fixed colours. */
@Immutable
private class SchemeButtonColors(
    private val background: Color,
    private val content: Color,
    private val disabledBackground: Color,
    private val disabledContent: Color,
) : ButtonColors {
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) background else disabledBackground)

    @Composable
    override fun contentColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) content else disabledContent)
}
