/*
 * Turns a tapped group of markers into a teaser request. Each marker's ROUTE_ID property is looked
 * up among the routes in the map layer, and the matches are converted to route summaries and
 * passed to loadTeasers. Each teaser emission then becomes one ShowTeasersAction placed at latLng.
 */
package app.explore

import app.map.search.MapState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import map.action.ShowTeasersAction
import markers.MarkerCluster
import summary.mapToRouteSummaries

/**
 * Resolves the markers of a tapped cluster to the routes shown on the map and loads their teasers.
 */
internal data class ClusterSelectedEffect(
    val markers: List<MarkerCluster>,
    val latLng: ja.b_2,
    val loadTeasers: suspend (List<Any>) -> Flow<Any>
) : Effect {
    override fun toText(state: Any): String {
        return "latLng: ${latLng}"
    }

    override suspend fun mapSuspending(state: Any): Any {
        val mapState = state as MapState
        val toolbarRoutes = buildList {
            markers.forEach { marker ->
                val routeId = marker.properties?.let { properties ->
                    mapState.mapLayer?.find {
                        it.id == properties["ROUTE_ID"].asString
                    }
                }
                if (routeId != null) add(routeId)
            }
        }

        // When no marker matches a map-layer route, loadTeasers is not called and a single empty
        // action list is emitted.
        return if (toolbarRoutes.isEmpty()) flowOf(emptyList<Any>())
        else {
            loadTeasers(toolbarRoutes.mapToRouteSummaries()).map { teasers ->
                listOf(ShowTeasersAction(teasers, latLng))
            }
        }
    }
}
