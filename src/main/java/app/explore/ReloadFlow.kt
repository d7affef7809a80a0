/*
 * Builds the filter model from a FiltersChangedEffect and asks that effect to reload nearby routes
 * for the current camera. It then emits a single SetFiltersAction carrying the same filters.
 */
package app.explore

import app.map.search.MapState
import app.ui5.computeVisibleRadiusMeters
import kotlinx.coroutines.flow.FlowCollector
import map.action.SetFiltersAction
import routes.FiltersUiModel

/**
 * Applies new filters and triggers reload.
 */
internal class ReloadFlow(
    private val reloader: FiltersChangedEffect,
    private val mapState: MapState
) {
    suspend fun collectTo(collector: FlowCollector<Any>) {
        val filters = FiltersUiModel(
            reloader.sportType,
            reloader.difficultyRanges,
            reloader.durationRanges,
            reloader.lengthRanges
        )
        mapState.camera.let { camera ->
            val radius = computeVisibleRadiusMeters(camera)
            // When no visible radius can be computed, no reload is requested, but the filters are
            // still emitted below.
            if (radius != null) {
                reloader.loadNearbyRoutes(
                    camera.center,
                    radius,
                    filters,
                    mapState
                )
            }
        }
        collector.emit(
            buildList {
                add(SetFiltersAction(filters))
            }
        )
    }
}
