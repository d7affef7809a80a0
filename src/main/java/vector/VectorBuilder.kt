package vector

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Compose's ImageVector.Builder in a form Java code can call (its constructors and addPath take
 * value-class parameters that Java cannot name). [defaults] marks the arguments left at the
 * builder's own defaults: 32 the tint colour, 128 autoMirror; the tint blend mode is always the
 * builder's default (SrcIn), as BlendMode cannot be built from its int value outside Compose.
 */
class VectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    defaults: Int,
) {
    private val builder = ImageVector.Builder(
        name,
        defaultWidth.dp,
        defaultHeight.dp,
        viewportWidth,
        viewportHeight,
        if (defaults and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        BlendMode.SrcIn,
        if (defaults and 128 != 0) false else autoMirror,
    )

    fun build(): ImageVector = builder.build()

    companion object {
        /** Adds a filled path drawn from [nodes] (pathFillType 0 non-zero, 1 even-odd). */
        @JvmStatic
        fun addPath(
            builder: VectorBuilder,
            nodes: List<PathNode>,
            pathFillType: Int,
            fill: Brush?,
            strokeLineWidth: Float,
            strokeLineCap: Int,
            strokeLineMiter: Float,
        ) {
            builder.builder.addPath(
                pathData = nodes,
                pathFillType = if (pathFillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
                fill = fill,
                strokeLineWidth = strokeLineWidth,
                strokeLineCap = when (strokeLineCap) {
                    1 -> StrokeCap.Round
                    2 -> StrokeCap.Square
                    else -> StrokeCap.Butt
                },
                strokeLineMiter = strokeLineMiter,
            )
        }

        /** A one-colour brush for a packed ARGB colour value (Color's own long form). */
        @JvmStatic
        fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))
    }
}
