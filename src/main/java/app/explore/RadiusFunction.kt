/*
 * Gives the straight-line distance in metres from the target to the bounds' north-east corner,
 * rounded to the nearest metre: 1234.6 becomes 1235.
 */
package app.explore

import app.location.utils.toMapboxPoint
import com.mapbox.turf.TurfMeasurement.distance as distanceBetween
import app.map.search.LatLng
import app.map.search.MapBounds
import kotlin.math.roundToInt

val RadiusFunction = { mapBounds: MapBounds, target: LatLng ->
    val origin = target
    val destination = mapBounds.northEast

    val distance = distanceBetween(origin.toMapboxPoint(), destination.toMapboxPoint(), "metres")

    distance.roundToInt()
}
