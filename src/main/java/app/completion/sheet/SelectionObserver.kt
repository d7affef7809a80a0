/*
 * Collects the view model's sport events, handing each to a SportCompletionAction built with the
 * pending action; collectLatest cancels unfinished handling whenever a newer event arrives.
 */
package app.completion.sheet

import kotlinx.coroutines.flow.collectLatest
import com.torrodex.outdoor.create.ui.completion.sportbottomsheet.CompletionSportBottomSheetViewModel

class SelectionObserver(private val viewModel: CompletionSportBottomSheetViewModel,
                        private val pendingAction: () -> Unit
) {
    /**
     * Suspends for as long as the flow is being collected.
     */
    suspend fun observe(){
        @Suppress("UNCHECKED_CAST")
        viewModel.sportEventsFlow.collectLatest(SportCompletionAction(pendingAction, null) as suspend (Any?) -> Unit)
    }
}
