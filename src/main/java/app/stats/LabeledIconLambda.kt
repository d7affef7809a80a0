/*
 * Captures the arguments of one card or avatar call and renders them when invoked, with the mode
 * field choosing which composable draws them.
 */
package app.stats

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import cards.InfoCardLayout
import common.Avatar

class LabeledIconLambda private constructor(
    val mode: Int,
    val icon: Painter,
    val text: String,
    val subtitle: String,
    val modifier: Modifier,
    // Recomposition flags captured from the original call
    val changed: Int,
    val default: Int
) {
    /**
     * Text-first argument order selects mode 0, the InfoCardLayout path.
     */
    constructor(text: String, subtitle: String, icon: Painter, modifier: Modifier, changed: Int, default: Int) :
        this(0, icon, text, subtitle, modifier, changed, default)

    /**
     * Icon-first argument order selects mode 1, the Avatar path; the two constructors differ only
     * in parameter order.
     */
    constructor(icon: Painter, text: String, subtitle: String, modifier: Modifier, changed: Int, default: Int) :
        this(1, icon, text, subtitle, modifier, changed, default)

    @Composable
    fun render() {
        // Any mode other than 0 falls through to Avatar.
        when (mode) {
            0 -> InfoCardLayout(text, subtitle, icon, modifier)
            else -> Avatar(icon, text, subtitle, modifier)
        }
    }

    @Composable
    operator fun invoke() {
        render()
    }
}
