package navigationui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import app.location4.CompassLocationProvider
import app.map3.ImageRequest
import app.map3.MapViewHolder
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.locationcomponent.location2
import navigation.settings.NavigationUiSettings
import navigationmodel.NavigationAction

/**
 * The user's puck on the navigation map, fed by [locationProvider], drawn as the settings' puck
 * (its off-route images and colours while [isOffRoute]). [onLocationToggle] is told when the puck is
 * shown (true) and taken off the map (false); the puck hands back no action ([onLocationAction]).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LocationLayer(
    scope: ImageRequest,
    isOffRoute: Boolean,
    settings: NavigationUiSettings,
    locationProvider: CompassLocationProvider,
    onLocationAction: (NavigationAction) -> Unit,
    onLocationToggle: (Boolean) -> Unit,
) {
    val component = (scope as MapViewHolder).mapView.location2
    val onToggle by rememberUpdatedState(onLocationToggle)
    DisposableEffect(component, locationProvider) {
        component.setLocationProvider(locationProvider)
        component.enabled = true
        component.puckBearingEnabled = true
        onToggle(true)
        onDispose {
            component.enabled = false
            locationProvider.unRegisterLocationConsumer(component as com.mapbox.maps.plugin.locationcomponent.LocationConsumer)
            onToggle(false)
        }
    }
    val puck = settings.locationPuckUiSettings
    LaunchedEffect(component, puck, isOffRoute) {
        component.locationPuck = LocationPuck2D(
            topImage = if (isOffRoute) puck.topImageOffRoute else puck.topImage,
            bearingImage = if (isOffRoute) puck.bearingImageOffRoute else puck.bearingImage,
            shadowImage = puck.shadowImage,
        )
        component.pulsingEnabled = puck.pulsingEnabled
        // An unspecified colour (the settings' default) keeps the puck's own.
        argbOf(if (isOffRoute) puck.pulsingColorOffRoute else puck.pulsingColor)?.let { component.pulsingColor = it }
        puck.pulsingMaxRadius?.let { component.pulsingMaxRadius = it.value }
        component.showAccuracyRing = puck.showAccuracyRing
        argbOf(if (isOffRoute) puck.accuracyRingColorOffRoute else puck.accuracyRingColor)?.let { component.accuracyRingColor = it }
    }
}

/** The colour packed in [value] as an ARGB int, or null when it is unspecified. */
private fun argbOf(value: Long): Int? = Color(value.toULong()).takeIf { it.isSpecified }?.toArgb()
