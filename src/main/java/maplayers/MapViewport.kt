package maplayers

import android.location.Location
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import app.map3.ImageRequest
import app.map3.MapViewHolder
import app.maps.CameraMode
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.removeOnMoveListener
import com.mapbox.navigation.base.route.NavigationRoute
import com.mapbox.navigation.base.trip.model.RouteProgress
import kotlinx.collections.immutable.ImmutableList

/** Zoom and tilt of the camera while it follows the user. */
const val FOLLOWING_ZOOM = 16.5
const val FOLLOWING_PITCH = 45.0

/**
 * The navigation map's camera in [mapMode], moved with each new [location] and [progress]:
 * FOLLOWING centres the user (the route's start before the first location) heading up, tilted;
 * NORTH centres the user north up, flat; OVERVIEW shows the whole first route north up; IDLE leaves
 * the camera where the user put it. Moving the map by hand leaves the mode: the viewport reports
 * IDLE to [onViewportChange]. The [padding] keeps the focus clear of what the screen draws over the
 * map.
 */
@Composable
fun MapViewport(
    scope: ImageRequest,
    mapMode: CameraMode,
    routes: ImmutableList<NavigationRoute>,
    location: Location?,
    progress: RouteProgress,
    padding: PaddingValues,
    onViewportChange: (CameraMode) -> Unit,
) {
    val map = (scope as MapViewHolder).mapView.getMapboxMap()
    val onChange by rememberUpdatedState(onViewportChange)
    DisposableEffect(map) {
        val listener = object : OnMoveListener {
            override fun onMoveBegin(detector: MoveGestureDetector) = onChange(CameraMode.IDLE)
            override fun onMove(detector: MoveGestureDetector): Boolean = false
            override fun onMoveEnd(detector: MoveGestureDetector) {}
        }
        map.addOnMoveListener(listener)
        onDispose { map.removeOnMoveListener(listener) }
    }
    val density = LocalDensity.current
    val direction = LocalLayoutDirection.current
    val insets = with(density) {
        EdgeInsets(
            padding.calculateTopPadding().toPx().toDouble(),
            padding.calculateLeftPadding(direction).toPx().toDouble(),
            padding.calculateBottomPadding().toPx().toDouble(),
            padding.calculateRightPadding(direction).toPx().toDouble(),
        )
    }
    LaunchedEffect(map, mapMode, location, progress, insets) {
        val user = location?.let { Point.fromLngLat(it.longitude, it.latitude) } ?: routes.first().points.firstOrNull()
        val camera = when (mapMode) {
            CameraMode.FOLLOWING -> CameraOptions.Builder().center(user).padding(insets).zoom(FOLLOWING_ZOOM).pitch(FOLLOWING_PITCH)
                .bearing(location?.takeIf { it.hasBearing() }?.bearing?.toDouble() ?: map.getCameraState().bearing).build()
            CameraMode.NORTH -> CameraOptions.Builder().center(user).padding(insets).zoom(FOLLOWING_ZOOM).pitch(0.0).bearing(0.0).build()
            CameraMode.OVERVIEW -> map.cameraForCoordinates(routes.first().points, insets, 0.0, 0.0)
            CameraMode.IDLE -> null
        }
        camera?.let { map.setCamera(it) }
    }
}
