package material

import androidx.compose.runtime.Composer
import app.ui.progress.LabelText
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * The restart lambda of [LabelText.LabelText]: draws the label again with the arguments it was
 * called with (its changed flags with the force bit set).
 */
class LabelRestart(
    private val text: String,
    private val color: Long,
    private val textStyle: TextStyle,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        LabelText.LabelText(text, color, textStyle, modifier, composer, changed or 1, defaults)
    }
}
