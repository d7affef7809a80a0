/*
 * Passes the query to surveyRepository.fetchDirections in CreationInput's third slot, next to the
 * completion id, and leaves the other slots null.
 */
package app.completion2

import app.completion.sync.CreationInput
import com.torrodex.outdoor.create.ui.completion.CompletionViewModel

class CompletionFilterRequest(private val viewModel: CompletionViewModel, private val query: String) {
    suspend fun run() {
        viewModel.surveyRepository.fetchDirections(CreationInput(viewModel.completionId, null, query, null, null))
    }
}
