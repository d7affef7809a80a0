/*
 * Moves the map camera to show a route. A listener holding onFailure and the camera is registered
 * first. With a known location, the camera flies between location and marker with equal padding.
 * Otherwise it animates along the polyline named routeName with a wider second inset.
 */
package app.gotonavigation.actions
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import app.map.search.LatLng
import geo.LatLngBounds
import markers.MarkerAnimationConfig
import app.map.camera.CameraState

/**
 * Registers an animation listener on the camera, then flies to the user location when one is
 * known, or animates along the named route otherwise.
 */
class MapRouteLineLambda(
    private val mapView: CameraState,
    private val location: LatLng?,
    private val onFailure: () -> Unit,
    private val marker: LatLng?,
    private val density: Density,
    private val routeName: String,
) : () -> Unit {

    override operator fun invoke() {
        // Added before the animation starts so the listener is in place for it; each invoke adds
        // another listener.
        mapView.animationListeners.add(AnimationEndListener(onFailure, mapView))

        if (location != null) {
            // 65 dp in pixels; at density 2.0 this is 130.0 on every side.
            val padding = with(density) { 65f.dp.toPx() }.toDouble()
            // The marker is passed as is, even when null.
            mapView.flyBetween(
                location,
                marker,
                LatLngBounds(padding, padding, padding, padding),
                0.0,
                MarkerAnimationConfig(),
            )
        } else {
            // The second inset is 96 dp, twice the others; at density 3.0 this gives 144, 288, 144
            // and 144 pixels.
            val bounds = LatLngBounds(
                with(density) { 48f.dp.toPx() }.toDouble(),
                with(density) { 96f.dp.toPx() }.toDouble(),
                with(density) { 48f.dp.toPx() }.toDouble(),
                with(density) { 48f.dp.toPx() }.toDouble(),
            )
            CameraState.animateAlongPolyline(
                mapView,
                routeName,
                bounds,
                MarkerAnimationConfig(),
            )
        }
    }
}
