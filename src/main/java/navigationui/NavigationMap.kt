package navigationui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.location4.CompassLocationProvider
import app.map.search.LatLng
import app.map3.MapViewHolder
import app.maps.CameraMode
import app.navigation7.EmptyStateProvider
import app.navigation7.LocationUpdateJob
import app.navigation7.MapContent
import app.navigation7.SizeReporter
import com.mapbox.maps.MapView
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.base.route.NavigationRoute
import com.mapbox.navigation.base.trip.model.RouteProgress
import guidance.TrackingStatus
import kotlinx.collections.immutable.ImmutableList
import locationdata.LocationResult
import navigation.settings.NavigationUiSettings
import navigation.settings.SimulatorSettings
import navigationmodel.NavigationAction

/**
 * The embedded navigation map: a map view (the Mapbox stand-in) with the route, the trip's
 * progress, the route's markers and the user's puck drawn by MapContent, the camera in the
 * settings' mode ([uiState]), and the host's [content] laid over the map's top (the camera keeps
 * clear of it). Each [locationResult] moves the puck (LocationUpdateJob). [options] and [settings]
 * are the trip's engine and simulator settings, which the map itself does not read; [action] is the
 * host's request (none asked by the app).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun NavigationMap(
    routes: ImmutableList<NavigationRoute>,
    options: NavigationOptions,
    settings: SimulatorSettings,
    uiState: NavigationUiSettings,
    action: NavigationAction,
    onAction: (NavigationAction) -> Unit,
    onMapModeChange: (CameraMode) -> Unit,
    onToggle: (Boolean) -> Unit,
    locationResult: LocationResult?,
    progress: RouteProgress,
    navigationStatus: TrackingStatus?,
    content: Function3<Any?, Any?, Any?, Unit>,
    modifier: Modifier,
    mapModifier: Modifier,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val mapView = remember { MapView(context) }
    val scope = remember(mapView) { MapViewHolder(mapView) }
    val locationProvider = remember { CompassLocationProvider(context) }
    DisposableEffect(mapView) {
        mapView.onStart()
        onDispose {
            mapView.onStop()
            mapView.onDestroy()
        }
    }
    LaunchedEffect(locationResult, locationProvider) { LocationUpdateJob(locationResult, locationProvider)(this) }
    val settingsState = remember { mutableStateOf(uiState) }
    settingsState.value = uiState
    val topInset = remember { mutableStateOf(0.dp) }
    @Suppress("UNCHECKED_CAST")
    val highlightedPoint = remember(EmptyStateProvider) as MutableState<LatLng>
    Box(modifier) {
        AndroidView(factory = { mapView }, modifier = mapModifier.fillMaxSize())
        MapContent(
            routes, locationResult, progress, onMapModeChange, navigationStatus, locationProvider, onAction, onToggle,
            settingsState, topInset, highlightedPoint,
        ).renderContent(scope)
        Box(Modifier.align(Alignment.TopCenter).fillMaxWidth().onGloballyPositioned(SizeReporter({ height: Dp -> topInset.value = height }, density, 0))) {
            // The content is a composable body taking the box scope: called as compiled (scope, composer, changed).
            content.invoke(this, currentComposer, 0)
        }
    }
}
