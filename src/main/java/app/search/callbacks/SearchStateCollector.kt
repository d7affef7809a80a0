/*
 * Passes every event from the view model's searchEvents flow to a ResultCollector built from
 * collector and listener.
 */
package app.search.callbacks

import com.torrodex.outdoor.search.ui.SearchViewModel
import kotlinx.coroutines.CoroutineScope

class SearchStateCollector(
    val viewModel: SearchViewModel,
    val collector: (String) -> Unit,
    val listener: () -> Unit,
) {
    /**
     * Suspends the caller for as long as the flow keeps emitting.
     */
    suspend fun collect(scope: CoroutineScope) {
        val flow = viewModel.searchEvents
        flow.collect(ResultCollector(collector, listener))
    }
}
