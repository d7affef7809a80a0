package app.explore

import app.map.search.MapState
import kotlinx.coroutines.flow.FlowCollector
import map.action.ClearSelectedRoutesAction

/** Clears the selected routes, if any, and reports that the teaser was closed. */
internal class ErrorStateFlow(
    private val mapState: MapState,
    private val callbacks: TeaserClosedEffect
) {
    suspend fun collectTo(collector: FlowCollector<Any>){
        // When nothing is selected, an empty list is still emitted.
        buildList {
            if (mapState.selectedRoutes != null) {
                add(ClearSelectedRoutesAction)
                // The callback runs while the list is being built, before the emission, and only
                // when a selection existed.
                callbacks.onTeaserClosed.invoke()
            }
        }.also { list ->
            collector.emit(list)
        }
    }
}
