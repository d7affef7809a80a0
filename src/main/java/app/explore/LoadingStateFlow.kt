package app.explore

import app.map.search.MapState
import app.map.search.SimpleMapAction
import app.ui5.computeVisibleRadiusMeters
import kotlinx.coroutines.flow.FlowCollector

/** Notifies the map, reloads the routes of the visible area and emits an empty action list. */
internal class LoadingStateFlow(
    private val effect: RouteLoadEffect,
    private val mapState: MapState
) {
    suspend fun collectTo(collector: FlowCollector<Any>){
        // The back-pressed action is sent before the reload starts.
        effect.mapFlow(SimpleMapAction.backPressed)
        mapState.camera.let { camera ->
            val radius = computeVisibleRadiusMeters(camera)
            // A null radius skips the reload, but the empty list below is still emitted.
            if (radius != null) {
                effect.catalogFlow(
                    camera.target,
                    radius,
                    mapState.filters,
                    mapState
                )
            }
        }
        // The empty list gives collectors one emission even though no map action is needed.
        collector.emit(emptyList<Any>())
    }
}
