package ui.buttons

import composition.ComposeContext
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import painting.ItemKey
import typography.TextAppearance
import widgets.ButtonColorSet

// switchIndex selects which icon button variant of ButtonComponents is rendered.
class ActionRowLambda(
    val host: ButtonComponents,
    val painter: ItemKey?,
    val label: String,
    val modifier: Modifier,
    val enabled: Boolean,
    val colors: ButtonColorSet,
    val padding: PaddingConfig,
    val iconSet: ButtonInteraction,
    val textStyle: TextAppearance,
    val onClick: Function0<Unit>,
    val changedBits: Int,
    val lineCount: Int,
    val switchIndex: Int
) : Lambda<Unit>(2), Function2<ComposeContext, Int, Unit> {
    /**
     * Calls the icon button variant that switchIndex picks and passes changedBits with bit 0 set,
     * ignoring the incoming changed value. Index 0 is the defaults variant, 1 plain and 2 filled.
     * Any other index gives the tonal one.
     */
    fun render(composer: ComposeContext, changed: Int) {
        val flags = changedBits
        when (switchIndex) {
            0 -> host.iconButtonDefaults(painter, label, modifier, enabled, colors, padding, iconSet, textStyle, onClick, composer, flags or 1, lineCount)
            1 -> host.iconButton(painter, label, modifier, enabled, colors, padding, iconSet, textStyle, onClick, composer, flags or 1, lineCount)
            2 -> host.filledIconButton(painter, label, modifier, enabled, colors, padding, iconSet, textStyle, onClick, composer, flags or 1, lineCount)
            else -> host.tonalIconButton(painter, label, modifier, enabled, colors, padding, iconSet, textStyle, onClick, composer, flags or 1, lineCount)
        }
    }

    override fun invoke(composer: ComposeContext, changed: Int) {
        render(composer, changed)
    }
}
