/*
 * Emits GoToSportBottomSheet, carrying the view model's completion id, on completionState.
 */
package app.completion2

import com.torrodex.outdoor.create.ui.completion.CompletionViewModel

class CompletionResultEmitter(private val viewModel: CompletionViewModel) {
    suspend fun run() {
        viewModel.completionState.emit(GoToSportBottomSheet(viewModel.completionId))
    }
}
