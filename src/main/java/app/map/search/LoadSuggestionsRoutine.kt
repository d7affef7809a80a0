/*
 * Sends a route-selected effect with the search term and route filters; its callback shows
 * feedback for that term.
 */
package app.map.search

import com.torrodex.outdoor.explore.ui.ExploreViewModel
import app.explore.RouteSelectedEffect

internal suspend fun ExploreViewModel.loadSuggestionsRoutine(term: String) {
    filterState.sendEvent(
        RouteSelectedEffect(
            term,
            routeFilters::invoke
        ) { selected -> showFeedbackMessage(term, selected) }
    )
}
