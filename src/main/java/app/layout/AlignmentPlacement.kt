/*
 * Places one measured child against an alignment line. For a horizontal line it fixes x at 0 and
 * chooses y; otherwise it fixes y at 0 and chooses x. The bias matters only as a NaN test.
 */
package app.layout

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Placeable

class AlignmentPlacement(val alignment: AlignmentLine, val alignmentBias: Float, val startOffset: Int, val endOffset: Int, val sizeValue: Int, val placeable: Placeable, val totalSize: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        val isHorizontalLine = alignment is HorizontalAlignmentLine
        // A non-NaN bias puts the child at startOffset, while NaN pushes it to the end, e.g.
        // endOffset 100, sizeValue 10, width 30 gives x 60.
        val xPos = if (isHorizontalLine) 0 else if (!alignmentBias.isNaN()) startOffset else endOffset - sizeValue - placeable.width
        val yPos = if (!isHorizontalLine) 0 else if (alignmentBias.isNaN()) totalSize - sizeValue - placeable.height else startOffset
        with(placementScope) {
            placeable.placeRelative(xPos, yPos, 0f)
        }
    }
}
