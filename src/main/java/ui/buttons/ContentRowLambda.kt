package ui.buttons

import composition.ComposeContext
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import painting.ItemKey
import typography.TextAppearance
import widgets.ButtonColorSet

// switchIndex selects which text button variant of ButtonComponents is rendered.
class ContentRowLambda(
    val host: ButtonComponents,
    val label: String,
    val modifier: Modifier,
    val painter: ItemKey?,
    val side: IconSide,
    val enabled: Boolean,
    val colors: ButtonColorSet,
    val spacing: ButtonSpec,
    val iconSet: ButtonInteraction,
    val textStyle: TextAppearance,
    val onClick: Function0<Unit>,
    val changedBits: Int,
    val lineCount: Int,
    val maxLines: Int,
    val switchIndex: Int
) : Lambda<Unit>(2), Function2<ComposeContext, Int, Unit> {
    /**
     * Calls the text button variant that switchIndex picks and passes changedBits with bit 0 set.
     * The changed value the composer passes in is ignored. Index 0 is tonal, 1 filled, 2 outlined
     * and 3 the defaults variant. Any other index falls back to the plain text button.
     */
    fun render(composer: ComposeContext, changed: Int) {
        val flags = changedBits
        when (switchIndex) {
            0 -> host.tonalTextButton(label, modifier, painter, side, enabled, colors, spacing, iconSet, textStyle, onClick, composer, flags or 1, lineCount, maxLines)
            1 -> host.filledTextButton(label, modifier, painter, side, enabled, colors, spacing, iconSet, textStyle, onClick, composer, flags or 1, lineCount, maxLines)
            2 -> host.outlinedTextButton(label, modifier, painter, side, enabled, colors, spacing, iconSet, textStyle, onClick, composer, flags or 1, lineCount, maxLines)
            3 -> host.textButtonDefaults(label, modifier, painter, side, enabled, colors, spacing, iconSet, textStyle, onClick, composer, flags or 1, lineCount, maxLines)
            else -> host.textButton(label, modifier, painter, side, enabled, colors, spacing, iconSet, textStyle, onClick, composer, flags or 1, lineCount, maxLines)
        }
    }

    /**
     * The composer invokes this as a two-argument function, and the call goes straight to render.
     */
    override fun invoke(composer: ComposeContext, changed: Int) {
        render(composer, changed)
    }
}
