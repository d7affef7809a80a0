package app.ui.sheet2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * The sticky bottom sheet's role (variant 0) of the merged StickyBottomSheetLayoutPolicy.java: it
 * measures the header, content and footer slots (the first child of each, if any), seeds the
 * state's sizes on the first pass, and then shrinks the full height by the swipe offset. Collapsed,
 * the sheet shows the header and footer plus [peek] dp.
 */
internal class StickyBottomSheetMeasurePolicy(
    private val peek: Float,
    private val state: StickyBottomSheetState,
) : MultiContentMeasurePolicy {

    override fun MeasureScope.measure(measurables: List<List<Measurable>>, constraints: Constraints): MeasureResult {
        val header = measurables[0].firstOrNull()?.measure(constraints)
        val content = measurables[1].firstOrNull()?.measure(constraints)
        val footer = measurables[2].firstOrNull()?.measure(constraints)
        // Full height is the sum of all three slots; collapsed is the header and footer plus the peek.
        val full = (header?.height ?: 0) + (footer?.height ?: 0) + (content?.height ?: 0)
        var height = full
        val collapsed = (header?.height ?: 0) + (footer?.height ?: 0) + peek.dp.toPx().toInt()
        // Only the first pass seeds offsetPx and heightPx, then sets measured so later passes leave
        // them alone. That pass uses the initial sheetValue: expanded keeps the full height,
        // collapsed takes the collapsed one.
        if (!(state.measured.value as Boolean)) {
            state.offsetPx.value = collapsed
            state.heightPx.value = full
            state.measured.value = true
            if (state.sheetValue == StickyBottomSheetValue.COLLAPSED) {
                height = collapsed
            }
        } else {
            // Later passes shrink the full height by the current offset, rounded to the nearest pixel.
            height -= state.offset.value.roundToInt()
        }
        return layout(constraints.maxWidth, height) {
            // The header sits on top, the content below it, and the footer sticks to the bottom of
            // the visible height.
            header?.place(0, 0)
            content?.place(0, header?.height ?: 0)
            footer?.place(0, height - footer.height)
        }
    }
}
