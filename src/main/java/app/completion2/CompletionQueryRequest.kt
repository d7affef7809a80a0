/*
 * Passes the query to surveyRepository.fetchDirections in CreationInput's fourth slot;
 * CompletionFilterRequest uses the third slot instead.
 */
package app.completion2

import app.completion.sync.CreationInput
import com.torrodex.outdoor.create.ui.completion.CompletionViewModel

class CompletionQueryRequest(private val viewModel: CompletionViewModel, private val query: String) {
    suspend fun run() {
        viewModel.surveyRepository.fetchDirections(CreationInput(viewModel.completionId, null, null, query, null))
    }
}
