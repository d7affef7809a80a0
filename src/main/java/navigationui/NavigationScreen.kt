package navigationui

import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.maps.CameraMode
import app.navigation7.SoundVolumeCollector
import app.navigation7.MapScreenContent
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.base.route.NavigationRoute
import com.mapbox.navigation.base.trip.model.RouteProgress
import com.torrodex.maps.navigation.NavigationViewModel
import guidance.TrackingStatus
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import locationdata.LocationResult
import navigation.settings.NavigationUiSettings
import navigation.settings.SimulatorSettings
import navigationmodel.NavigationAction

/**
 * The embedded navigation screen over the maps [viewModel]: from the trip's first progress, the
 * navigation map (NavigationMap, through MapScreenContent) of the trip's routes (the progress's
 * route until the engine gives them), with the trip's locations, progress and status, drawn in the
 * settings [uiState] (its camera mode moves the camera; the map reports a hand move to
 * [onMapModeChange]). Before the first progress nothing is drawn.
 */
@Composable
fun NavigationScreen(
    modifier: Modifier,
    mapModifier: Modifier,
    viewModel: NavigationViewModel,
    options: NavigationOptions,
    settings: SimulatorSettings,
    uiState: NavigationUiSettings,
    action: NavigationAction,
    onAction: (NavigationAction) -> Unit,
    onMapModeChange: (CameraMode) -> Unit,
    onToggle: (Boolean) -> Unit,
    content: Function3<Any?, Any?, Any?, Unit>,
) {
    @Suppress("UNCHECKED_CAST")
    val routes by (viewModel.routeStore.routesState as StateFlow<List<NavigationRoute>>).collectAsState()
    @Suppress("UNCHECKED_CAST")
    val progress by (viewModel.trackingFlow as Flow<RouteProgress?>).collectAsState(null)
    @Suppress("UNCHECKED_CAST")
    val location by (viewModel.locationFlow as Flow<Location?>).collectAsState(null)
    // The settings' sound volume reaches the trip's voice guidance (muted: released).
    LaunchedEffect(viewModel, uiState.soundVolume) { SoundVolumeCollector(viewModel, uiState, null).invoke(this, null) }
    val current = progress ?: return
    val shown = routes.ifEmpty { listOf(current.navigationRoute) }.toImmutableList()
    MapScreenContent(
        shown, options, settings, uiState, action, onAction, onMapModeChange, onToggle,
        location?.let { LocationResult(it, emptyList()) }, current, TrackingStatus.valueOf(current.currentState.name),
        content, modifier, mapModifier, 0,
    ).renderContent()
}
