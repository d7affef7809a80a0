package app.search.callbacks

import com.torrodex.outdoor.search.ui.SearchViewModel

// Reports the current query, then asks the UI to clear the search field.
internal class ClearSearchEffect(
    private val model: SearchViewModel,
) {
    suspend operator fun invoke() {
        // Read before the clear event is emitted, so tracking receives the query being cleared.
        val lastQuery = model.query.value
        model.searchTracker.onRouteOpened(lastQuery)
        model.events.emit(ClearQueryEvent)
    }
}
