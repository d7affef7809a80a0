/*
 * Turns a reported user location into map actions. A real move sets the location and notifies the
 * effect. When the user is centred and auto search is on, it also loads nearby routes and moves
 * the camera at zoom 13.
 */
package app.explore

import app.location.utils.toMapboxPoint
import com.mapbox.turf.TurfMeasurement.distance as distanceBetween
import app.map.search.MapState
import kotlin.math.roundToInt
import app.ui5.computeVisibleRadiusMeters as distanceMetres
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import map.action.MoveCameraAction
import map.action.SetUserLocationAction

class MarkerUpdateFlow(
    private val mapState: MapState,
    private val initial: UserLocationChangedEffect
) {

    operator fun invoke(): Flow<List<Any>> {
        return flow {
            val actions = buildList {
                val newLocation = initial.userLocation

                // Updates closer than 10 metres to the known location are ignored
                val currentLocation = mapState.userLocation
                // With no known location yet, the update always counts as a move.
                val isEqual = if (currentLocation != null) {
                    val current = currentLocation.toMapboxPoint()
                    val new = newLocation.toMapboxPoint()
                    // The distance is rounded first, so 9.4 m is ignored but 9.6 m rounds to 10
                    // and is applied.
                    distanceBetween(current, new, "metres").roundToInt() < 10
                } else {
                    false
                }

                if (!isEqual) {
                    add(SetUserLocationAction(newLocation))

                    initial.onLocationChanged(newLocation)

                    if (mapState.userCentered && mapState.autoSearch) {
                        val radius = distanceMetres(mapState.camera, newLocation, 13.0)
                        // A null radius skips the route load, but the camera move below still
                        // happens; toInt drops any fraction.
                        if (radius != null) {
                            initial.loadNearbyRoutes(newLocation, radius.toInt(), mapState.filters, mapState)
                        }
                        add(MoveCameraAction(newLocation, 13.0))
                    }
                }
            }

            // An ignored update emits an empty list.
            emit(actions)
        }
    }
}
