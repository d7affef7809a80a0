/*
 * Works out how far a fixed position lies from the view model's route and stores that position
 * with its zone in the selected-location state. The route polyline is decoded, the nearest point
 * on it is found, and the distance in whole metres is mapped to one of three steps. The result is
 * written with a compare-and-set loop, so a concurrent writer causes a retry rather than a lost
 * update.
 */
package app.gotonavigation.actions

import app.location.utils.toLatLng
import app.location.utils.toMapboxPoint
import app.map.search.LatLng
import app.marker.Step
import com.mapbox.turf.TurfMeasurement
import com.mapbox.turf.TurfMisc
import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel
import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils
import kotlin.math.roundToInt

class RouteZoneUpdater(
    private val viewModel: GoToNavigationViewModel,
    private val latLng: LatLng
) {
    suspend fun update() {
        val stateFlow = viewModel.selectedLocation

        while (true) {
            val previous = stateFlow.value

            val nearestPoint = toMapboxPoint(latLng).let { point ->
                val route = PolylineUtils.decode(viewModel.routeGeometry, 6 /* precision */)
                TurfMisc.nearestPointOnLine(point, route).geometry() as Point
            }

            val nearest = nearestPoint.toLatLng()
            val distance = TurfMeasurement.distance(
                toMapboxPoint(latLng),
                toMapboxPoint(nearest),
                "metres"
            ).roundToInt()
            // The ranges overlap at 10 and the first match wins, so 10 m gives Step.first, 11 m
            // and 300 m give Step.second, and 301 m gives Step.third.
            val zone = if (distance in 0..10) {
                Step.first
            } else if (distance in 10..300) {
                Step.second
            } else {
                Step.third
            }

            val current = LocationData(latLng, zone)

            // If another writer changed the state after it was read, the whole computation repeats
            // against the new value.
            if (stateFlow.compareAndSet(previous, current)) {
                break
            }
        }
    }
}
