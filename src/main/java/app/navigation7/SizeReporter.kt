/*
 * Layout callback that converts a layout's measured pixel height to dp using the captured density
 * and passes the result to setHeight. Both kind branches do the same conversion.
 */
package app.navigation7

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Reports the measured height of a layout, converted to dp
class SizeReporter(
    val setHeight: (Dp) -> Unit,
    val density: Density,
    val kind: Int
) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(coords: LayoutCoordinates) {
        when (kind) {
            0 -> {
                // For example, 300 px at density 2.0 becomes 150 dp.
                val height = with(density) { coords.size.height.toDp() }
                setHeight(height)
            }
            else -> {
                val height = with(density) { coords.size.height.toDp() }
                setHeight(height)
            }
        }
    }
}
