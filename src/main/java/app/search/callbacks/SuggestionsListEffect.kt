/*
 * Pushes retrieved suggestion lists into the model's suggestions flow, which
 * SelectedLocationEffect searches by id.
 */
package app.search.callbacks

import com.torrodex.outdoor.search.ui.SearchViewModel
import app.search.state.RetrievedSuggestions
import app.search.state.SearchState as SuggestionsState

internal class SuggestionsListEffect(
    private val model: SearchViewModel,
) {
    suspend operator fun invoke(state: SuggestionsState) {
        // Any other state emits nothing here.
        if (state is RetrievedSuggestions) {
            model.suggestions.emit(state.suggestions)
        }
    }
}
