/*
 * Emits tertiaryCancelAction on the view model's completionState each time run is called.
 */
package app.completion2

import com.torrodex.outdoor.create.ui.completion.CompletionViewModel

class CompletionStateEmitter(private val viewModel: CompletionViewModel) {
    suspend fun run() {
        viewModel.completionState.emit(CompletionAction.tertiaryCancelAction)
    }
}
