/*
 * Emits IdleState for a query that is empty or longer than 255 characters; otherwise emits
 * LoadingState, then the suggestions the searcher returns.
 */
package app.search.state

import app.continuations.PlaceSearcher
import kotlinx.coroutines.flow.FlowCollector

// Emits the view states of a place search for one query
class TextLookupFlow(
    private val searchQuery: String,
    private val provider: Lazy<PlaceSearcher>
) : suspend (FlowCollector<SearchState>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<SearchState>) {
        if (searchQuery.length == 0 || searchQuery.length > 255) {
            collector.emit(IdleState.instance)
            return
        }
        collector.emit(LoadingState.instance)
        // provider.value creates the searcher on first read, so rejected queries never create it
        // here.
        collector.emit(RetrievedSuggestions(provider.value.searchPlaces(query = searchQuery)))
    }
}
