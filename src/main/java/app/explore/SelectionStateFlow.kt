/*
 * Translates one route-catalog load result into a batch of map actions and emits it as a single
 * list. A received catalog sets the search area from the catalog's filter and shows either the
 * mapped routes or a no-data message. It also clears the selection when the selection no longer
 * fits. A failure event only stops loading and shows a message, an error resets the search area
 * and the selection, and any other state turns loading on.
 */
package app.explore

import app.catalog.CatalogEvent
import app.catalog.CatalogReceived
import app.catalog.RouteLoadState
import app.map.search.LatLng
import app.map.search.MapState
import app.map.search.StatusMessage
import app.routes.model.SearchArea
import app.surveys.toSportType
import com.google.gson.JsonObject
import difficulty.toDifficulty
import kotlinx.coroutines.flow.FlowCollector
import map.action.ClearSelectedRoutesAction
import map.action.SetSearchAreaAction
import map.action.ShowLoadingAction
import map.action.ShowMessageAction
import map.action.ShowRoutesAction
import route.RouteReviewsStatsUiModel
import routes.RouteUiModel
import routes.TeaserUiModel

/**
 * Maps the [RouteLoadState] to a list of map actions and emits it.
 */
internal class SelectionStateFlow(
    private val repository: RouteLoadState,
    private val mapper:CatalogReceivedEffect,
    private val mapState: MapState
){
    suspend fun collectTo(collector: FlowCollector<Any>) {
        // CatalogReceived is matched by type, while the other cases compare repository with
        // CatalogEvent constants. Anything unmatched falls into the loading branch.
        val actions = when (repository) {
            is CatalogReceived -> {
                val catalog = repository.catalog
                val selectedRoutes = mapState.selectedRoutes
                val selectedRouteList = selectedRoutes?.teasers

                val filters = catalog.filter
                buildList {
                    // Even with no routes, the search area is still taken from the filter, so it
                    // matches the search that found nothing. The selection is cleared
                    // unconditionally.
                    if (catalog.routes.isEmpty()) {
                        add(SetSearchAreaAction(SearchArea(filters.latitude, filters.longitude, filters.radius)))
                        add(ShowRoutesAction(emptyList<RouteUiModel>()))
                        add(ShowMessageAction(StatusMessage.NO_DATA_IN_THIS_AREA))
                        add(ClearSelectedRoutesAction.INSTANCE)
                        add(ShowLoadingAction(false))
                    } else {
                        // Map routes for display
                        val displayRoutes = catalog.routes.map { route ->
                            val reviews = route.routeReviewsStats
                            RouteUiModel(
                                route.id,
                                route.title,
                                LatLng(route.latitude, route.longitude),
                                reviews?.let { stats ->
                                    RouteReviewsStatsUiModel(stats.averageRating, stats.count)
                                },
                                route.sportType.toSportType(),
                                route.difficultyLevel.toDifficulty(),
                                route.imageUrl,
                                route.duration,
                                route.length,
                                JsonObject().apply {
                                    // ROUTE_ID is the key that ClusterSelectedEffect reads from
                                    // marker properties to find a route in the map layer.
                                    addProperty("SPORT_TYPE", route.sportType.toSportType().name)
                                    addProperty("ROUTE_ID", route.id)
                                },
                            )
                        }

                        add(SetSearchAreaAction(SearchArea(filters.latitude, filters.longitude, filters.radius)))
                        add(ShowMessageAction(null))
                        add(ShowRoutesAction(displayRoutes))
                        // clear the selection if a selected route is no longer shown
                        if (!selectedRouteList.isNullOrEmpty() &&
                            selectedRouteList.any { teaser -> displayRoutes.none { it.id == (teaser as TeaserUiModel).routeId } }
                        ) {
                            // For example, with teasers for routes A and B selected and a catalog
                            // containing only A, B has no display route. The whole selection is
                            // then cleared, not just B.
                            add(ClearSelectedRoutesAction.INSTANCE)
                        }
                        add(ShowLoadingAction(false))
                    }
                }
            }

            // Without internet the current search area, routes and selection are kept; only
            // loading stops and a message is shown.
            // (CatalogEvent.EMPTY is what the catalog search gives when its request fails.)
            CatalogEvent.EMPTY -> buildList {
                add(ShowLoadingAction(false))
                add(ShowMessageAction(StatusMessage.NO_INTERNET_CONNECTIVITY))
            }

            // Unlike the no-connectivity case, an error sets the search area to null and clears
            // the selection.
            CatalogEvent.ERROR -> buildList {
                add(SetSearchAreaAction(null))
                add(ShowMessageAction(StatusMessage.SOMETHING_WRONG))
                add(ShowLoadingAction(false))
                add(ClearSelectedRoutesAction.INSTANCE)
            }

            else /* CatalogEvent.LOADING */ -> buildList {
                // Only the loading indicator is switched on; the routes, the area and the
                // selection stay as they are.
                add(ShowLoadingAction(true))
            }
        }
        // Exactly one list is emitted per call, whichever branch ran.
        collector.emit(actions)

    }
}
