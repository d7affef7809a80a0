/*
 * Wraps the arguments for one InstabugHelpers.IconLabel call so the call can be stored and later
 * run as a composable object with no parameters.
 */
package app.stats

import androidx.compose.runtime.Composable
import app.utils2.InstabugHelpers
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.painter.Painter

internal class IconRenderer(
    private val painter: Painter,
    private val description: String,
    private val modifier: Modifier,
    private val tint: TextStyle,
    private val alpha: Float,
    private val duration: Long
) {
    @Composable
    operator fun invoke() {
        // The duration value is passed as the size argument.
        InstabugHelpers.IconLabel(
            icon = painter,
            description = description,
            modifier = modifier,
            tint = tint,
            alpha = alpha,
            size = duration
        )
    }
}
