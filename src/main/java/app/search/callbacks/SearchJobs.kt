package app.search.callbacks

import com.torrodex.outdoor.search.ui.SearchViewModel
import kotlinx.coroutines.CoroutineScope

/** Tags the query being left and clears the search field. */
class SearchRefreshJob(private val model: SearchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ClearSearchEffect(model)()
    }
}

/** Emits the suggestion with [selectedLocationId] as the chosen location. */
class SearchSelectionJob(
    private val model: SearchViewModel,
    private val selectedLocationId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SelectedLocationEffect(model, selectedLocationId)()
    }
}
