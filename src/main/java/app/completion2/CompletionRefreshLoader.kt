/*
 * Submits the completion id to sportRepository, then emits primaryValidationAction, so the emit
 * waits until submit returns.
 */
package app.completion2

import com.torrodex.outdoor.create.ui.completion.CompletionViewModel

class CompletionRefreshLoader(private val viewModel: CompletionViewModel) {
    suspend fun run() {
        viewModel.sportRepository.submit(viewModel.completionId)
        viewModel.completionState.emit(CompletionAction.primaryValidationAction)
    }
}
