/*
 * Saves the items as URI strings through surveyRepository.fetchDirections; before that, it emits
 * pickGalleryAction if their count is above the UI state's maxPhotoNumber.
 */
package app.completion2

import app.completion.sync.CreationInput
import app.logging.ViewUtils
import com.torrodex.outdoor.create.ui.completion.CompletionViewModel

class CompletionListSubmitter(private val items: List<*>, private val viewModel: CompletionViewModel) {
    suspend fun run() {
        // Report going over the photo limit, then save the items anyway
        if (items.size > (viewModel.uiState.value as CompletionUiState).maxPhotoNumber) {
            viewModel.completionState.emit(CompletionAction.pickGalleryAction)
        }
        // The unchecked cast treats every item as an android.net.Uri, and the converted strings go
        // in CreationInput's fifth slot.
        viewModel.surveyRepository.fetchDirections(CreationInput(viewModel.completionId, null, null, null, ViewUtils.toUriStrings(items as List<android.net.Uri>)))
    }
}
