package app.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws one rounded segment of a progress track: [lineWidth] wide from [xStart], the full height,
 * with [offset] as corner radius, in [color] with the given blend mode. (The drawing role of the
 * merged app/ui/ComposableUtilsKt.kt's drawDot, with the parameter names its caller
 * app/ui/draw/DashedLineDrawer.kt uses.)
 */
internal fun DrawScope.drawDot(
    xStart: Float,
    lineWidth: Float,
    offset: Float,
    dots: BlendMode,
    color: Color,
) {
    drawRoundRect(
        color = color,
        topLeft = Offset(xStart, 0f),
        size = Size(lineWidth, size.height),
        cornerRadius = CornerRadius(offset, offset),
        blendMode = dots,
    )
}
