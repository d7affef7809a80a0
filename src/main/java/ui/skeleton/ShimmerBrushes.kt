@file:JvmName("ShimmerBrushes")

package ui.skeleton

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/*
 * Colour, size and gradient calls of VitaminSkeletonShimmerImpl (Java), whose Compose forms take or
 * return inline classes that Java cannot call.
 */

/** The packed colour [value] as a Color object. */
fun boxed(value: Long): Color? = Color(value.toULong())

/** The packed colour [value] with its alpha set to [alpha]. */
fun withAlpha(value: Long, alpha: Float): Color? = Color(value.toULong()).copy(alpha = alpha)

/** The width of a packed Size. */
fun width(size: Long): Float = Float.fromBits((size ushr 32).toInt())

/** A linear gradient of [colors] from (startX, startY) to (endX, endY). */
fun linearGradient(colors: List<Color>, startX: Float, startY: Float, endX: Float, endY: Float): Brush =
    Brush.linearGradient(colors, Offset(startX, startY), Offset(endX, endY))
