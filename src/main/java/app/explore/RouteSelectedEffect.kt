/*
 * Handles a tap on one route by comparing its id with the routeId of the last selected teaser. On
 * a match, onEvent receives an OpenDisplayRoute and an empty action list is emitted. Otherwise the
 * route's loaded teasers become ShowTeasersAction lists at the route's position.
 */
package app.explore

import app.map.search.MapState
import app.map.search.OpenDisplayRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import map.action.ShowTeasersAction
import summary.mapToRouteSummaries

/**
 * Selects a single route and loads its teaser; selecting the last selected route again opens it.
 */
internal data class RouteSelectedEffect(
    val routeId: String,
    val loadTeasers: suspend (List<Any>) -> Flow<Any>,
    val onEvent: (OpenDisplayRoute) -> Unit
) : Effect {
    override fun toText(state: Any): String {
        val state = state as MapState
        // This is null when nothing is selected, so the text then reads "selected: null".
        val selectedTeasers = state.selectedRoutes?.teasers?.joinToString(
            transform = RouteNameSelector
        )
        return "id: $routeId, selected: $selectedTeasers"
    }

    override suspend fun mapSuspending(state: Any): Any {
        val mapState = state as MapState
        val current = mapState.selectedRoutes?.teasers?.lastOrNull()
        return if (current?.routeId == routeId) {
            onEvent(OpenDisplayRoute(routeId))
            flowOf(emptyList<Any>())
        } else {
            // A routeId that is absent from the map layer yields one empty action list without
            // loading any teasers.
            val route = mapState.mapLayer?.find { it.id == routeId } ?: return flowOf(emptyList<Any>())
            loadTeasers(listOf(route).mapToRouteSummaries()).map { teasers ->
                listOf(ShowTeasersAction(teasers, route.latLng))
            }
        }


    }
}
