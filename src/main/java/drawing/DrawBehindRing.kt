/*
 * Paints a rounded rectangle filled with fillColor and then outlines it with a borderColor stroke,
 * for use as a draw-behind lambda. The fill is drawn first, so the border stays on top of it.
 */
package drawing

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class DrawBehindRing(
    val strokeWidth: Dp,
    val cornerRadius: Dp,
    val borderColor: Color,
    val fillColor: Color) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val ringWidth = with(drawScope) { strokeWidth.toPx() }
        val corner = with(drawScope) { cornerRadius.toPx() }
        // Each edge is inset by half the stroke so the stroke stays inside the bounds: a 4 px
        // stroke on a 100×50 area puts the outline at 2..98 by 2..48.
        val top = ringWidth / 2
        val left = ringWidth / 2
        val bottom = drawScope.size.height - ringWidth / 2
        val right = drawScope.size.width - ringWidth / 2
        drawScope.drawRoundRect(
            color = fillColor,
            topLeft = Offset(left, top),
            size = Size(right, bottom),
            cornerRadius = CornerRadius(corner, corner))
        val radius = CornerRadius(corner, corner)
        drawScope.drawOutline(
            Outline.Rounded(RoundRect(left, top, right, bottom, radius, radius, radius, radius)),
            color = borderColor,
            style = Stroke(ringWidth))
    }

}
