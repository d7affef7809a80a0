/*
 * Publishes whether the suggestion list should be shown, based only on the type of the search
 * state.
 */
package app.search.callbacks

import com.torrodex.outdoor.search.ui.SearchViewModel
import app.search.state.IdleState
import app.search.state.SearchState as SuggestionsState

internal class SuggestionVisibilityEffect(
    private val model: SearchViewModel,
) {
    suspend operator fun invoke(state: SuggestionsState) {
        // Only IdleState shows suggestions; every other state emits false.
        val showSuggestions = state is IdleState
        model.suggestionsVisible.emit(showSuggestions)
    }
}
