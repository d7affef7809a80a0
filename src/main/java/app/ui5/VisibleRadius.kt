package app.ui5

import app.map.camera.CameraState
import app.map.search.LatLng
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import kotlin.math.roundToInt

/**
 * The radius, in metres, of what the map shows around [target] at [zoom] (by default what the
 * camera shows now): the distance to the north-east corner of those bounds; null while no map is
 * attached to the camera.
 */
fun computeVisibleRadiusMeters(
    cameraPositionUi: CameraState,
    target: LatLng = cameraPositionUi.center,
    zoom: Double = cameraPositionUi.zoom,
): Int? {
    val corner = cameraPositionUi.calculateBounds(target, zoom, cameraPositionUi.padding)?.second ?: return null
    return TurfMeasurement.distance(
        Point.fromLngLat(target.longitude, target.latitude),
        Point.fromLngLat(corner.longitude, corner.latitude),
        TurfConstants.UNIT_METERS,
    ).roundToInt()
}

/** What the camera shows now, as the explore start reads it: [computeVisibleRadiusMeters] of the camera. */
fun CameraState.cameraRadius(): Int? = computeVisibleRadiusMeters(this)

/** What the map would show around [target] at [zoom], as the explore start reads it. */
fun CameraState.distanceMetres(target: LatLng, zoom: Double): Int? = computeVisibleRadiusMeters(this, target, zoom)
