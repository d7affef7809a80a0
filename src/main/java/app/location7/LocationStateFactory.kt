/*
 * Builds a LocationComponentController from Compose-side inputs when invoked, converting the
 * optional pulsing radius from dp to pixels and taking the MapView out of the holder. Each call
 * creates a new controller with the same captured icons, colors, provider and callbacks, so no
 * state is shared between the controllers it returns.
 */
package app.location7

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.map.search.LatLng
import app.map3.ImageRequest
import app.map3.MapViewHolder
import com.mapbox.maps.plugin.locationcomponent.LocationProvider

internal class LocationStateFactory(
    private val mapViewHolder: ImageRequest,
    private val topIcon: Drawable?,
    private val bearingIcon: Drawable?,
    private val shadowIcon: Drawable?,
    private val accuracyIcon: Drawable?,
    private val pulsingEnabled: Boolean,
    private val density: Density,
    private val pulsingColor: Color,
    private val showAccuracyRing: Boolean,
    private val accuracyRingColor: Color,
    private val backgroundColor: Int?,
    private val locationProvider: LocationProvider,
    private val onPositionChanged: (LatLng) -> Unit,
    private val onIndicatorPositionChanged: (LatLng) -> Unit,
    private val onBearingChanged: (Double) -> Unit,
    private val onGpsStatusChanged: (Boolean) -> Unit,
    private val pulsingOptions: Dp?,
) : () -> LocationComponentController {
    override fun invoke(): LocationComponentController {
        // At density 2.0, a radius of 20.dp gives 40f; a null radius gives -1f.
        val pulsingMaxRadius =
            if (pulsingOptions != null) with(density) { pulsingOptions.toPx() } else -1f
        // The cast throws ClassCastException if the ImageRequest is not a MapViewHolder; the
        // argument order must match the controller's constructor.
        return LocationComponentController(
            (mapViewHolder as MapViewHolder).mapView,
            topIcon,
            bearingIcon,
            shadowIcon,
            accuracyIcon,
            pulsingEnabled,
            pulsingMaxRadius,
            pulsingColor,
            showAccuracyRing,
            accuracyRingColor,
            backgroundColor,
            locationProvider,
            onPositionChanged,
            onIndicatorPositionChanged,
            onBearingChanged,
            onGpsStatusChanged
        )
    }
}
