/*
 * Decides what the map does once it has loaded: search a requested zone, search around the current
 * camera, or mark location as asked and search around the user. mapSuspending awaits the chosen
 * route load itself and then emits exactly one list of map actions. When auto search is on and
 * there is no search request, that list is empty. Screen tracking, permission flags and route
 * loading come in as callbacks, so the effect keeps no state of its own beyond them.
 */
package app.explore

import app.map.search.MapBounds
import app.map.search.MapState
import app.map.search.SearchRequest
import app.ui5.cameraRadius
import app.ui5.distanceMetres
import app.map.search.LatLng
import geo.LatLngPair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import map.action.MoveCameraAction
import map.action.MoveCameraToBoundsAction
import map.action.RecenterOnUserLocationAction
import map.action.SetRefreshFlagAction.INSTANCE as SetRefreshFlagAction // the Java action's one instance
import map.action.SetSearchAction
import routes.FiltersUiModel
import routes.SearchZoneUiModel

data class OnMapLoadedEffect(
    val onHomeScreenViewed: suspend () -> Unit,
    val getLocationPermissionRequested: suspend () -> Boolean,
    val setLocationPermissionRequested: suspend () -> Unit,
    val onEvent: (Any?) -> Unit,
    val loadNearbyRoutes: (suspend (center: LatLng, radius: Int, filters: FiltersUiModel, state: MapState?) -> Unit),
    val locationSearchNdto: SearchRequest?,
    val coarseLocationGranted: Boolean,
    val calculateRadius: (MapBounds, LatLng) -> Number = RadiusFunction,
) : Effect {

    override fun toText(state: Any): String = "search: $locationSearchNdto"

    override suspend fun mapSuspending(state: Any): Flow<Any> = flow {
        // Smart-casts the state; any other type throws ClassCastException before
        // onHomeScreenViewed runs.
        state as MapState
        onHomeScreenViewed()
        emit(
            when {
                state.autoSearch && locationSearchNdto == null -> emptyList<Any>()

                else -> {
                    // The radius comes from the request's bounds when present, otherwise from the
                    // camera's distance to its center at 13.0; a bounds radius of 1500.7 becomes
                    // 1500. A null radius leaves zone null, so the request is dropped and the
                    // camera or user branches below decide instead.
                    val zone = locationSearchNdto?.let { s ->
                        val radius = s.bounds
                            ?.let { calculateRadius(it, s.center).toInt() }
                            ?: state.camera.distanceMetres(s.center, 13.0)
                                ?.toInt()

                        radius?.let {
                            SearchZoneUiModel(
                                s.center,
                                it,
                                s.search,
                                s.bounds?.let { b ->
                                    LatLngPair(b.southWest, b.northEast)
                                }
                            )
                        }
                    }


                    when {
                        zone != null -> {
                            // The route load is awaited before the action list is built and
                            // emitted.
                            loadNearbyRoutes(zone.center, zone.radius, state.filters, state)
                            buildList<Any> {
                                add(SetSearchAction(zone))

                                // With bounds the camera fits them; without them, the radius was
                                // measured at 13.0, and the camera centers at that same 13.0.
                                val bounds = zone.bounds
                                if (bounds != null) {
                                    add(MoveCameraToBoundsAction(bounds))
                                } else {
                                    add(MoveCameraAction(zone.center, 13.0))
                                }
                                add(SetRefreshFlagAction)
                            }
                        }

                        // Search around the current camera position
                        canShowResults(state) -> {
                            // Without a camera radius no routes load, but the refresh flag is
                            // still set.
                            val radiusNearBy = state.camera.cameraRadius()
                            if (radiusNearBy != null) {
                                loadNearbyRoutes(
                                    state.camera.center, radiusNearBy.toInt(), state.filters,
                                    state
                                )
                            }
                            listOf(SetRefreshFlagAction)
                        }
                        // Mark the permission as requested and search around the user's location
                        else -> {
                            // Recorded first in this branch, whether or not a user location turns
                            // out to be available.
                            setLocationPermissionRequested()

                            val userLocation = state.userLocation

                            // With no user location or no measurable distance no routes load, yet
                            // the recenter and refresh actions are still emitted.
                            if (userLocation != null) {
                                val radiusAroundPresented =
                                    state.camera.distanceMetres(
                                        userLocation,
                                        13.0
                                    )?.toInt()
                                if (radiusAroundPresented != null) {
                                    loadNearbyRoutes(
                                        userLocation,
                                        radiusAroundPresented,
                                        state.filters,
                                        state
                                    )
                                }
                            }
                            buildList<Any> {
                                add(RecenterOnUserLocationAction(onEvent))
                                add(SetRefreshFlagAction)
                            }
                        }
                    }
                }

            }
        )
    }

    // True when the permission was already requested and the location can't be used right away
    private suspend fun canShowResults(state: MapState): Boolean =
        getLocationPermissionRequested() && !(state.gpsEnabled == true && coarseLocationGranted)
}
