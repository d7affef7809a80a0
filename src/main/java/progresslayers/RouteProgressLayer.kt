/*
 * Draws a white circle on the map at the point reached along the first route's line. It is
 * recomputed whenever the map, the route points or the travelled distance change. Before a
 * progress exists, an empty feature list is passed to showFeatures. The source and its layer are
 * removed when the map changes or the composable leaves.
 */
package progresslayers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import app.map3.ImageRequest
import app.map3.MapViewHolder
import com.mapbox.geojson.Feature
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.navigation.base.route.NavigationRoute
import com.mapbox.navigation.base.trip.model.RouteProgress
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import kotlinx.collections.immutable.ImmutableList
import routelayers.removeFromMap
import routelayers.showFeatures

const val PROGRESS_SOURCE = "navigation-route-progress"

/**
 * The point of the first route the trip has reached ([progress]'s distance travelled along the
 * line); nothing is shown without a progress (before the trip starts).
 */
@Composable
fun RouteProgressLayer(scope: ImageRequest, routes: ImmutableList<NavigationRoute>, progress: RouteProgress?) {
    // The cast requires scope to be a MapViewHolder; any other ImageRequest throws
    // ClassCastException.
    val map = (scope as MapViewHolder).mapView.getMapboxMap()
    // routes must not be empty, since first() throws NoSuchElementException on an empty list.
    val points = routes.first().points
    val traveled = progress?.distanceTraveled?.toDouble()
    LaunchedEffect(map, points, traveled) {
        // Turf's along needs a line of at least two points. With traveled at 120.0, it returns the
        // point 120 m along the line, or the last point if the line is shorter.
        val reached = if (traveled != null && points.size > 1) {
            listOf(Feature.fromGeometry(TurfMeasurement.along(points, traveled, TurfConstants.UNIT_METERS)))
        } else {
            emptyList()
        }
        map.getStyle { style ->
            showFeatures(style, PROGRESS_SOURCE, reached) {
                listOf(CircleLayer("$PROGRESS_SOURCE-circle", PROGRESS_SOURCE).circleRadius(5.0).circleColor(android.graphics.Color.WHITE))
            }
        }
    }
    // Keyed on map, so the source leaves the old map when a new map instance arrives.
    DisposableEffect(map) {
        onDispose { removeFromMap(map, PROGRESS_SOURCE) }
    }
}
