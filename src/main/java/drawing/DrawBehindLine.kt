/*
 * Draws a horizontal line of lineColor across the bottom edge of the draw area, for use as a
 * draw-behind lambda.
 */
package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class DrawBehindLine(
    val lineWidth: Dp,
    val lineColor: Color) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val width = with(drawScope) { lineWidth.toPx() }
        // The centre is raised by half the stroke so the line ends flush with the bottom: a 4 px
        // stroke on a 100 px height gives y = 98 and covers 96..100.
        val y = drawScope.size.height - width / 2
        drawScope.drawLine(lineColor,
            start = Offset(0f, y),
            end = Offset(drawScope.size.width, y),
            strokeWidth = width)
    }

}
