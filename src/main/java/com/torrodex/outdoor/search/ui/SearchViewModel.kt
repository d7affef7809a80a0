package com.torrodex.outdoor.search.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.continuations.PlaceSearcher
import app.route.listener.RouteEventListener
import app.search.callbacks.SearchEvent
import app.search.callbacks.SuggestionVisibilityEffect
import app.search.callbacks.SuggestionsListEffect
import app.search.state.SearchState
import app.search.state.TextLookupFlow
import app.tagging.TaggingPlanDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import places.Place

/**
 * The place search of explore (`/explore/search?from={from}`, ViewModelProviderSwitch case 31):
 * each text typed looks places up through the geocoding search, the places found become the
 * suggestions, and a chosen one goes out as a LocationSelectedEvent.
 */
class SearchViewModel(
    taggingPlanDispatcher: TaggingPlanDispatcher,
    placeSearcher: PlaceSearcher,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** The search tagging plan: screen viewed, search left, place chosen. */
    val searchTracker: RouteEventListener = taggingPlanDispatcher

    /** Read by each lookup, so a lookup always uses the one searcher. */
    val searchRepository: Lazy<PlaceSearcher> = lazyOf(placeSearcher)

    val searchQuery = MutableStateFlow("")
    val hasQuery = MutableStateFlow(false)
    val query: StateFlow<String> get() = searchQuery

    val suggestions = MutableStateFlow<List<Place>>(emptyList())
    val suggestionsVisible = MutableStateFlow(true)

    val events = MutableSharedFlow<SearchEvent>()
    val searchEvents: SharedFlow<SearchEvent> get() = events

    init {
        // "from" is the route argument naming the screen the search was opened from.
        searchTracker.onRouteDeleted(savedStateHandle.get<String>("from").orEmpty())
        val listEffect = SuggestionsListEffect(this)
        val visibilityEffect = SuggestionVisibilityEffect(this)
        viewModelScope.launch {
            // A newer text cancels the lookup still running for the previous one.
            searchQuery
                .flatMapLatest { text -> flow<SearchState>(TextLookupFlow(text, searchRepository)) }
                .collect { state ->
                    listEffect(state)
                    visibilityEffect(state)
                }
        }
    }
}
