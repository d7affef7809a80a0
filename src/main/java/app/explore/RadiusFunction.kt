package app.explore

import app.compose.utils.toMapboxPoint
import app.helpers.distanceBetween
import app.logging.toCoordinates
import app.map.search.LatLng
import app.map.search.MapBounds
import app.shared.utils.roundToInt

/**
 * Returns whole metres from target to the bounds' north-east corner.
 */
val RadiusFunction = { mapBounds: MapBounds, target: LatLng ->
    val origin = target.toCoordinates()
    val destination = mapBounds.northEast.toCoordinates()

    val distance = distanceBetween(origin.toMapboxPoint(), destination.toMapboxPoint(), "metres")

    distance.roundToInt()
}
