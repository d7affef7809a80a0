/*
 * Holds the arguments of one IconLabel call so it can be passed around and rendered later;
 * invoking it draws IconLabel with the stored icon, label, style, color, modifier and line limits.
 */
package app.stats

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import widgets.IconLabel

class LabeledContentLambda(
    val icon: Painter,
    val label: String,
    val textStyle: TextStyle,
    val color: Color,
    val modifier: Modifier,
    val maxLines: Int,
    val minLines: Int,
    // Recomposition flags captured from the original call
    val changed: Int,
    val default: Int
) {
    @Composable
    operator fun invoke() {
        IconLabel(icon, label, textStyle, color, modifier, maxLines, minLines)
    }
}
