/*
 * Emits secondaryValidationAction on the view model's completionState each time run is called.
 */
package app.completion2

import com.torrodex.outdoor.create.ui.completion.CompletionViewModel

class CompletionLoadingEmitter(private val viewModel: CompletionViewModel) {
    suspend fun run() {
        viewModel.completionState.emit(CompletionAction.secondaryValidationAction)
    }
}
