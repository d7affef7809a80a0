/*
 * Routes nested scroll and fling events from the sheet's children into StickyBottomSheetState.
 * Upward scrolls reach the sheet before the children do, so the sheet expands first. Upward flings
 * also reach the sheet first unless it is already expanded. Any scroll the children leave
 * unconsumed drags the sheet in either direction, and any leftover fling velocity flings it.
 */
package app.ui.sheet2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

@OptIn(ExperimentalMaterialApi::class)
class SheetNestedScrollConnection(
    private val state: StickyBottomSheetState
) : NestedScrollConnection {

    override suspend fun onPreFling(available: Velocity): Velocity {
        // An upward fling while the sheet is not expanded is taken in full by the sheet, so the
        // child gets no velocity.
        if (available.y < 0 && state.currentValue != StickyBottomSheetValue.EXPANDED) {
            state.performFling(available.y)
            return available
        }
        return Velocity.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Only upward scrolls are intercepted. Whatever performDrag reports is returned as the
        // consumed vertical amount.
        return if (available.y < 0) Offset(
            0f, state.performDrag(
                available.y
            )
        ) else Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset, available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Leftover scroll in either direction drags the sheet. For example, a downward pull after
        // the child reaches its top collapses the sheet.
        return Offset(0f, state.performDrag(available.y))
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // The sheet flings with the remaining velocity and reports all of it as consumed.
        state.performFling(available.y)
        return available
    }

}
