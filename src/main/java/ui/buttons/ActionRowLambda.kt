@file:Suppress("DEPRECATION", "DEPRECATION_ERROR")

package ui.buttons

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material.ButtonColors

// switchIndex selects which icon button variant of ButtonComponents is rendered.
class ActionRowLambda(
    val host: ButtonComponents,
    val painter: Painter?,
    val label: String?,
    val modifier: Modifier,
    val enabled: Boolean,
    val colors: ButtonColors,
    val padding: PaddingConfig,
    val iconSet: ButtonInteraction,
    val textStyle: RippleTheme,
    val onClick: Function0<Unit>,
    val changedBits: Int,
    val lineCount: Int,
    val switchIndex: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Calls the icon button variant that switchIndex picks and passes changedBits with bit 0 set,
     * ignoring the incoming changed value. Index 0 is the primary icon button, 1 secondary and 2 tertiary.
     * Any other index gives the accent one.
     */
    fun render(composer: Composer, changed: Int) {
        val flags = changedBits
        when (switchIndex) {
            0 -> host.primaryIconButton(painter, label, modifier, enabled, colors, padding, iconSet, textStyle, onClick, composer, flags or 1, lineCount)
            1 -> host.secondaryIconButton(painter, label, modifier, enabled, colors, padding, iconSet, textStyle, onClick, composer, flags or 1, lineCount)
            2 -> host.tertiaryIconButton(painter, label, modifier, enabled, colors, padding, iconSet, textStyle, onClick, composer, flags or 1, lineCount)
            else -> host.accentIconButton(painter, label, modifier, enabled, colors, padding, iconSet, textStyle, onClick, composer, flags or 1, lineCount)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
