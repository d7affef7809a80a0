/*
 * Wraps one of several zero-argument callables behind a single function-reference type, picked by
 * index. Index 0 computes how far the bottom sheet is open from a BottomSheetStateHolder, indices
 * 1 to 13 send an event to an ExploreViewModel, and 14 calls start on an ExploreUiStateFactory.
 * The companion derives the owner class, name and JVM signature handed to FunctionReferenceImpl
 * from that same index, so adding an index means updating both invoke and the companion. The
 * receiver must be of the class for its index, or the cast in invoke throws ClassCastException.
 */
package app.map.search

import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.lifecycle.viewModelScope
import app.explore.filter.BottomSheetStateHolder
import com.torrodex.outdoor.explore.ui.ExploreViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

// Reference function callable.
@OptIn(ExperimentalMaterialApi::class)
class ExploreActionFunction(
    val index: Int,
    receiver: Any?,
) : FunctionReferenceImpl(0, receiver, ownerOf(index), nameOf(index), signatureOf(index), 0),
    () -> Any {
    /**
     * Indices 1 to 13 return Unit from dispatchEvent, index 0 returns a Float, and index 14
     * returns whatever start produces.
     */
    override fun invoke(): Any = when (index) {
        0 -> bottomSheetExpansionProgression(boundReceiver as BottomSheetStateHolder)
        in 1..13 -> dispatchEvent()
        else -> (boundReceiver as ExploreUiStateFactory).start()
    }

    private fun dispatchEvent() {
        when (index) {
            // Routines launched in viewModelScope run after this call returns and are cancelled
            // when the view model is cleared.
            1 -> (boundReceiver as ExploreViewModel).let { model ->
                model.viewModelScope.launch(block = CameraMoveFinishedRoutine(model))
            }
            2 -> (boundReceiver as ExploreViewModel).let { model ->
                model.viewModelScope.launch(block = CameraMoveStartedRoutine(model))
            }
            // Indices 3 and 4 launch the same routine and share one reported name.
            3, 4 -> (boundReceiver as ExploreViewModel).let { model ->
                model.viewModelScope.launch(block = CloseTeaserRoutine(model))
            }
            5 -> (boundReceiver as ExploreViewModel).let { model ->
                model.viewModelScope.launch(block = OpenSearchRoutine(model))
            }
            // Indices 6, 7, 12 and 13 call analytics synchronously instead of launching a
            // coroutine.
            6 -> (boundReceiver as ExploreViewModel).analytics.searchFormExpanded()
            7 -> (boundReceiver as ExploreViewModel).analytics.filtersCleared()
            8 -> (boundReceiver as ExploreViewModel).let { model ->
                model.viewModelScope.launch(block = MessageShownRoutine(model))
            }
            9 -> (boundReceiver as ExploreViewModel).let { model ->
                model.viewModelScope.launch(block = PermissionFailedRoutine(model))
            }
            10 -> (boundReceiver as ExploreViewModel).let { model ->
                model.viewModelScope.launch(block = LocationFailedRoutine(model))
            }
            11 -> (boundReceiver as ExploreViewModel).let { model ->
                model.viewModelScope.launch(block = AirplaneModeRoutine(model))
            }
            else -> (boundReceiver as ExploreViewModel).analytics.teaserClosed()
        }
    }

    // Expansion of the bottom sheet from 0 (collapsed) to 1 (expanded), following the drag direction.
    private fun bottomSheetExpansionProgression(holder: BottomSheetStateHolder): Float {
        val sheetState = holder.sheetState
        var progression = 1f
        // Progress below 1 means a swipe is in progress, so the target is inferred from how
        // progress moved since the last call.
        if (sheetState.progress != 1f) {
            // Progress rising since the last call means the sheet is moving away from
            // currentValue, so the target is the opposite state.
            val target = if (sheetState.progress > holder.lastProgress) {
                when (sheetState.currentValue) {
                    BottomSheetValue.Collapsed -> BottomSheetValue.Expanded
                    BottomSheetValue.Expanded -> BottomSheetValue.Collapsed
                }
            } else if (sheetState.progress < holder.lastProgress) {
                // Progress falling means the sheet is returning toward its current state.
                sheetState.currentValue
            } else {
                // Unchanged progress keeps the previous target.
                holder.lastTargetValue
            }
            holder.lastTargetValue = target
            holder.lastProgress = sheetState.progress
        }
        // The sheet settled collapsed with no pending expand, so it reports 0 and resets
        // lastProgress so the next swipe is compared from 0.
        if (sheetState.isCollapsed && sheetState.progress == 1f && holder.lastTargetValue != BottomSheetValue.Expanded) {
            holder.lastProgress = 0f
            progression = 0f
        } else if (sheetState.currentValue == BottomSheetValue.Expanded && sheetState.progress == 1f &&
            holder.lastTargetValue != BottomSheetValue.Collapsed
        ) {
            // The sheet settled expanded, so progression keeps its initial 1.
            holder.lastProgress = 0f
        } else {
            // For example, collapsed at progress 0.3 gives 0.3, and expanded at progress 0.3 gives
            // 0.7.
            progression = if (sheetState.isCollapsed) sheetState.progress else 1f - sheetState.progress
        }
        return progression
    }

    private companion object {
        fun ownerOf(index: Int): Class<*> = when (index) {
            in 1..13 -> ExploreViewModel::class.java
            14 -> ExploreUiStateFactory::class.java
            else -> BottomSheetStateHolder::class.java
        }

        fun nameOf(index: Int): String = when (index) {
            1 -> "onUserFinishToMoveCamera"
            2 -> "onUserStartToMoveCamera"
            3, 4 -> "onCloseTeaser"
            5 -> "onOpenSearch"
            6 -> "onSearchFormExpanded"
            7 -> "onFiltersCleared"
            8 -> "onMessageShown"
            9 -> "onPermissionFailed"
            10 -> "onLocationFailed"
            11 -> "onAirplaneMode"
            12, 13 -> "teaserClosed"
            14 -> "start"
            else -> "bottomSheetExpansionProgression"
        }

        /**
         * Event handlers take no arguments and return void; for example, index 5 yields
         * onOpenSearch()V.
         */
        fun signatureOf(index: Int): String = when (index) {
            in 1..13 -> "${nameOf(index)}()V"
            14 -> "start()Lcom/torrodex/outdoor/explore/ui/ExploreUiState;"
            else -> "bottomSheetExpansionProgression()F"
        }
    }
}
