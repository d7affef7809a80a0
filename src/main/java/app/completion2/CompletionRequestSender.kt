/*
 * Calls surveyRepository.fetchDirections with an empty list in CreationInput's fifth slot, the
 * slot where CompletionListSubmitter puts URI strings.
 */
package app.completion2

import app.completion.sync.CreationInput
import com.torrodex.outdoor.create.ui.completion.CompletionViewModel

class CompletionRequestSender(private val viewModel: CompletionViewModel) {
    suspend fun run() {
        viewModel.surveyRepository.fetchDirections(CreationInput(viewModel.completionId, null, null, null, emptyList<String>()))
    }
}
