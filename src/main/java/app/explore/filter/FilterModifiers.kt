package app.explore.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The Compose modifiers FilterSections (Java) applies whose public forms take Dp or Color value
 * classes, which Java cannot call: sizes in dp and colours as their packed Long value.
 */
object FilterModifiers {
    /** A shadow of [elevation] dp in [color] (ambient and spot), the shape a rectangle when null. */
    @JvmStatic
    fun shadow(modifier: Modifier, elevation: Float, shape: Shape?, color: Long): Modifier =
        modifier.shadow(elevation.dp, shape ?: RectangleShape, ambientColor = Color(color.toULong()), spotColor = Color(color.toULong()))

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
