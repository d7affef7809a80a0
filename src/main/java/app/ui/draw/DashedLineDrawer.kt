/*
 * Draws colorB dashes into an offscreen layer, then a colorA pass with SrcIn, which colors only
 * pixels the dashes already covered.
 */
package app.ui.draw

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.drawDot

class DashedLineDrawer(
	val startOffset: Float,
	val dashCount: Int,
	val gapCount: Int,
	val phase: Float,
	val lengthProvider: Function0<Float>,
	val colorA: Long,
	val colorB: Long,
) : Function1<DrawScope, Unit> {
	override fun invoke(scope: DrawScope) {
		with(scope) {
			val width = size.width - startOffset
			// Example: width 100, startOffset 20 and dashCount 4 give dashLength 20; with phase 5
			// the dashes start at 0, 25, 50 and 75.
			val dashLength = width / dashCount
			val gap = size.height / 2

			val canvas = drawContext.canvas
			val bounds = Rect(0f, 0f, size.width, size.height)
			val paint = Paint()
			// The layer is restored even when saving or drawing fails
			try {
				canvas.saveLayer(bounds, paint)
				var opt = 0

				repeat(dashCount) {
					drawDot(
						xStart = (phase + dashLength) * opt++,
						lineWidth = dashLength,
						offset = gap,
						dots = BlendMode.Src,
						color = Color(colorB.toULong()),
					)
				}

				// xStart is (phase + dashLength) * gapCount plus lengthProvider() dash lengths,
				// minus size.width, which is also the lineWidth here.
				drawDot(
					xStart = (phase + dashLength) * gapCount + dashLength * lengthProvider() + (-size.width),
					lineWidth = size.width,
					offset = gap,
					dots = BlendMode.SrcIn,
					color = Color(colorA.toULong()),
				)
			} finally {
				canvas.restore()
			}
		}
	}
}
