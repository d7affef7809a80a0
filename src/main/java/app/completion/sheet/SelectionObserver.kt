package app.completion.sheet

import app.coroutines.collectFlowWith
import com.torrodex.outdoor.create.ui.completion.sportbottomsheet.CompletionSportBottomSheetViewModel

class SelectionObserver(private val viewModel: CompletionSportBottomSheetViewModel,
                        private val pendingAction: () -> Unit
) {
    suspend fun observe(){
        // Each event from sportEventsFlow is handed to a SportCompletionAction wrapping
        // pendingAction.
        viewModel.sportEventsFlow.collectFlowWith(SportCompletionAction(pendingAction, null))
    }
}
