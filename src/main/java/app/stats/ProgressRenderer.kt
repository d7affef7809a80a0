/*
 * Stores the inputs of SharedUtils.EmptyReviewText and replays them when invoked, so the call can
 * travel as a composable object with no parameters.
 */
package app.stats

import androidx.compose.runtime.Composable
import app.ui.rating.RatingColors
import app.utils.SharedUtils
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

internal class ProgressRenderer(
    private val modifier: Modifier,
    private val progress: RatingColors,
    private val strokeWidth: Float,
    private val duration: Long,
    private val textStyle: TextStyle
) {
    @Composable
    operator fun invoke() {
        // Every invocation reads the same fields, so changing any argument needs a new holder.
        SharedUtils.EmptyReviewText(
            modifier = modifier,
            uiState = progress,
            cornerRadius = strokeWidth,
            contentColor = duration,
            textStyle = textStyle
        )
    }
}
