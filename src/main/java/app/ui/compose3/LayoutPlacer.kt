/*
 * Places measured children in one row at y zero, spreading the middle ones by a fixed pixel
 * spacing per index.
 */
package app.ui.compose3

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class LayoutPlacer(private val placeables: List<Placeable>, private val count: Int, private val constraints: Constraints, private val spacing: Int) {
    // First item at the start, last item at the end, the others centred on their slot.
    fun place(scope: Placeable.PlacementScope) {
        with(scope) {
            placeables.forEachIndexed { index, placeable ->
                when (index) {
                    0 -> {
                        placeable.place(0, 0)
                    }

                    // With count 1, the index-0 branch matches first, so a lone item sits at the
                    // start.
                    count - 1 -> {
                        placeable.place(constraints.maxWidth - placeable.width, 0)
                    }

                    else -> {
                        // For example, index 2, spacing 100 and width 40 give x = 200 - 20 = 180.
                        val itemStart = (index * spacing) - placeable.width / 2
                        placeable.place(itemStart, 0)
                    }
                }
            }
        }
    }
}
