/*
 * Builds the sheet's layout from its header, content and footer slots and lays them out with
 * StickyBottomSheetMeasurePolicy. Swipe handling depends on measured state. Until the state
 * reports the sheet as measured, the sheet has no swipe or nested-scroll handling. After that, the
 * sheet swipes vertically between a collapsed anchor and an expanded anchor, and nested scrolling
 * from children also drives it through the state's draggable connection.
 */
package app.ui.sheet2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout

@OptIn(ExperimentalMaterialApi::class)
class SheetContent(
    private val state: StickyBottomSheetState,
    private val headerSlot: @Composable () -> Unit,
    private val contentSlot: @Composable () -> Unit,
    private val footerSlot: @Composable () -> Unit,
    private val peekOffset: Float
) {

    @Composable
    operator fun invoke() {
        var modifier = Modifier.wrapContentSize(Alignment.BottomCenter)
        // The anchors need the measured height and offset, so swiping is only attached once
        // measured is true.
        if (state.measured.value as Boolean) {
            // For example, a heightPx of 800 and an offsetPx of 200 put COLLAPSED at 600f and
            // EXPANDED at 0f. If the two values are equal, both keys are 0f, and mapOf keeps only
            // the later EXPANDED entry.
            val anchors = mapOf(
                (state.heightPx.value as Int).toFloat() - (state.offsetPx.value as Int) to StickyBottomSheetValue.COLLAPSED,
                0f to StickyBottomSheetValue.EXPANDED
            )
            // Swipe between the collapsed and expanded anchors; nested scrolling drives the sheet too
            modifier =
                modifier
                    .swipeable(state = state, anchors = anchors, orientation = Orientation.Vertical)
                    .nestedScroll(state.draggable)
        }
        // The measure policy receives its measurables grouped per slot in this order: header,
        // content, footer.
        val slotList = listOf(headerSlot, contentSlot, footerSlot)
        Layout(
            contents = slotList,
            modifier = modifier,
            measurePolicy = remember(state, peekOffset) {
                StickyBottomSheetMeasurePolicy(peekOffset, state)
            }
        )
    }

}
