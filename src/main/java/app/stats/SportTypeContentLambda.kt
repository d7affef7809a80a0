/*
 * Stores the arguments of one ControlsSection call for a given sport type and replays them when
 * invoked, so the call can be handed on as a no-argument composable.
 */
package app.stats

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import route.SportType
import widgets.ControlsSection

class SportTypeContentLambda(
    val sportType: SportType,
    val modifier: Modifier,
    val textStyle: TextStyle,
    val color: Color,
    val maxLines: Int,
    val minLines: Int,
    // Recomposition flags captured from the original call
    val changed: Int,
    val default: Int
) {
    @Composable
    operator fun invoke() {
        ControlsSection(sportType, modifier, textStyle, color, maxLines, minLines)
    }
}
