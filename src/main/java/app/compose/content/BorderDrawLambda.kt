/*
 * Implements a draw callback that draws a brush-filled rounded rectangle after the node's content.
 * The path used depends on the captured values. When isStroke is set, it takes the plain full-size
 * path. Otherwise, when PackedRadius.xOf(size) is below borderWidth, the draw is clipped to a
 * rectangle inset from the canvas edges. In every other case, the rectangle is drawn with the
 * start and end offsets and the captured stroke style.
 */
package app.compose.content

import app.ui.callbacks.NodeDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import drawing.DrawHelpers
import drawing.StrokeStyle
import geometry.PackedRadius
import geometry.SizeValues
import androidx.compose.ui.graphics.Brush

class BorderDrawLambda(
    val isStroke: Boolean,
    val brush: Brush,
    val size: Long,
    val borderWidth: Float,
    val inset: Float,
    val startOffset: Long,
    val endOffset: Long,
    val border: StrokeStyle,
) : (Any?) -> Unit {
    // Draws the content first, then the border on top of it.

    override fun invoke(v1: Any?) {
        // The argument must be a ContentDrawScope that is also a NodeDrawScope, or one of these
        // casts throws ClassCastException.
        val scope = v1 as ContentDrawScope
        val drawScope = scope as NodeDrawScope
        drawScope.drawContent()
        // Branches are tested in order, so isStroke wins even when the small-size condition would
        // also hold.
        when {
            isStroke -> {
                DrawHelpers.drawRoundRect(scope, brush, 0L, 0L, size, null, 246)
            }
            (PackedRadius.xOf(size) < borderWidth) -> {
                val canvas = drawScope.canvasScope
                val width = SizeValues.width(canvas.size)
                // Height already has inset subtracted once, so the clip's bottom edge is the
                // canvas height minus inset. For example, a 100x80 canvas with inset 4 clips to
                // (4,4)-(96,76).
                val height = SizeValues.height(canvas.size) - inset
                val drawContext = canvas.drawContext
                // The draw context size is saved here and written back after restore.
                val previousSize = drawContext.size
                // Save and restore bracket the clip so it applies only to the single rounded-rect
                // draw between them.
                drawContext.canvas.save()
                drawContext.transform.context.canvas.clipRect(inset, inset, width - inset, height, 0)
                DrawHelpers.drawRoundRect(scope, brush, 0L, 0L, size, null, 246)
                drawContext.canvas.restore()
                drawContext.size = previousSize
            }
            else -> {
                // Unlike the other two paths, this one passes the start and end offsets and the
                // border stroke style.
                DrawHelpers.drawRoundRect(
                    scope, brush, startOffset, endOffset,
                    androidx.compose.foundation.a_2.j(borderWidth, size), border, 208
                )
            }
        }
    }
}
