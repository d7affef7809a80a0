@file:Suppress("DEPRECATION", "DEPRECATION_ERROR")

package ui.buttons

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material.ButtonColors

// switchIndex selects which text button variant of ButtonComponents is rendered.
class ContentRowLambda(
    val host: ButtonComponents,
    val label: String,
    val modifier: Modifier,
    val painter: Painter?,
    val side: IconSide,
    val enabled: Boolean,
    val colors: ButtonColors,
    val spacing: ButtonSpec,
    val iconSet: ButtonInteraction,
    val textStyle: RippleTheme,
    val onClick: Function0<Unit>,
    val changedBits: Int,
    val lineCount: Int,
    val maxLines: Int,
    val switchIndex: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Calls the text button variant that switchIndex picks and passes changedBits with bit 0 set.
     * The changed value the composer passes in is ignored. Index 0 is textButton, 1 primary, 2 secondary
     * and 3 tertiary. Any other index is the accent button.
     */
    fun render(composer: Composer, changed: Int) {
        val flags = changedBits
        when (switchIndex) {
            0 -> host.textButton(label, modifier, painter, side, enabled, colors, spacing, iconSet, textStyle, onClick, composer, flags or 1, lineCount, maxLines)
            1 -> host.primaryButton(label, modifier, painter, side, enabled, colors, spacing, iconSet, textStyle, onClick, composer, flags or 1, lineCount, maxLines)
            2 -> host.secondaryButton(label, modifier, painter, side, enabled, colors, spacing, iconSet, textStyle, onClick, composer, flags or 1, lineCount, maxLines)
            3 -> host.tertiaryButton(label, modifier, painter, side, enabled, colors, spacing, iconSet, textStyle, onClick, composer, flags or 1, lineCount, maxLines)
            else -> host.accentButton(label, modifier, painter, side, enabled, colors, spacing, iconSet, textStyle, onClick, composer, flags or 1, lineCount, maxLines)
        }
    }

    /**
     * The composer invokes this as a two-argument function, and the call goes straight to render.
     */
    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
