/*
 * Adapts a HorizontalArrangement to a five-argument function type. invoke receives size, sizes,
 * direction, density and positions, and arrange passes them on in the order the arrangement's own
 * arrange method takes them.
 */
package app.layout

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ArrangementFunction(val arrangement: HorizontalArrangement, val caseId: Int) : (Int, IntArray, LayoutDirection, Density, IntArray) -> Unit {
    override fun invoke(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, density: Density, positions: IntArray) {
        arrange(totalSize, density, layoutDirection, sizes, positions)
    }

    fun arrange(totalSize: Int, density: Density, layoutDirection: LayoutDirection, sizes: IntArray, positions: IntArray) {
        arrangement.arrange(totalSize, density, layoutDirection, sizes, positions)
    }
}
