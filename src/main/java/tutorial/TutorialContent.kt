package tutorial

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.maps.CameraMode
import app.navigation2.CameraState
import app.navigation2.CompassMode
import app.navigation2.SoundMode
import app.navigation2.SoundSettingsState
import app.navigation5.ViewModelCallbackAdapter
import app.navigation5.cameraModeSyncCoroutine
import app.navigation5.updateSoundCoroutine
import app.navigation7.NoOpToggleConsumer
import app.navigation7.NoOpViewConsumer
import com.mapbox.navigation.base.options.NavigationOptions
import navigation.settings.DepartArrivalMarkerUiSettings
import navigation.settings.LineUiSettings
import navigation.settings.LocationPuckUiSettings
import navigation.settings.NavigationUiSettings
import navigation.settings.SimulatorSettings
import navigationmodel.NavigationAction
import navigationui.NavigationScreen
import sound.SoundVolume
import app.prompt.EndPromptType
import app.navigation.event.NavigationEvent
import com.mapbox.navigation.base.trip.model.RouteProgress
import com.mapbox.navigation.base.trip.model.RouteProgressState
import com.torrodex.maps.navigation.NavigationViewModel
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.flow.Flow

/**
 * Plain form of the turn-by-turn navigation screen (`/navigation/home`, shown by
 * app.navigation.graph.NavScreenContent): the first commit names it but holds no body (its map,
 * off-route sheet and event handler stand in other versions). On entering, the screen starts the
 * navigation of its route (NavigationStarter: the navigation service). While the view model loads,
 * a progress shows; the trip's progress from the navigation engine (maps [mapsViewModel]) gives the
 * remaining and covered distance and the remaining time, and the off-route message while off the
 * route. The compass and sound buttons switch the camera mode (north up / follow direction) and
 * the voice guidance (on / muted) through ViewModelCallbackAdapter, and reach the view model's
 * settings (UpdateSoundCoroutine, CameraModeSyncCoroutine); the mode picked is tagged. End hands
 * the manual end prompt to [onEndPrompt] (the end sheet opens), as the trip's arrival hands the
 * automatic one; the GPS and permission buttons
 * open their sheets ([onGpsSettings], [onPermissionCatchup]); [onSummary] opens the summary and
 * [onClose] leaves the navigation. [sharedViewModel] is the section's shared view model.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun TutorialContent(
    sharedViewModel: NavigationSharedViewModel,
    onEndPrompt: (Any?) -> Unit,
    onSummary: () -> Unit,
    onGpsSettings: () -> Unit,
    onPermissionCatchup: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: NavigationScreenViewModel = hiltViewModel(),
    mapsViewModel: NavigationViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(Unit) { viewModel.navigationStarter.startNavigation(sharedViewModel.getRouteIdWrapper().routeId) }
    @Suppress("UNCHECKED_CAST")
    val progress by (mapsViewModel.trackingFlow as Flow<RouteProgress?>).collectAsState(null)
    val cameraState = remember { CameraState(CompassMode.FOLLOWING, 15.0) }
    val soundState = remember { SoundSettingsState(SoundMode.FULL) }
    // The modes the buttons set reach the view model's settings (the trip's speaker, the camera).
    LaunchedEffect(viewModel) { snapshotFlow { soundState.mode.value }.collect { updateSoundCoroutine(viewModel, it) } }
    LaunchedEffect(viewModel) { snapshotFlow { cameraState.getCameraValue() }.collect { cameraModeSyncCoroutine(viewModel, it) } }
    // The arrival opens the end sheet as the automatic end prompt (the AutomaticEnd branch of the
    // first commit's app/navigation5/NavigationEventCollector, written for other events).
    LaunchedEffect(viewModel) {
        viewModel.tripEvents.collect { event ->
            when (event) {
                NavigationEvent.SESSION_COMPLETED -> onEndPrompt(
                    EndPromptType.AUTOMATIC_END_PROMPT
                )
                else -> Unit
            }
        }
    }
    Column(modifier = modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onClose) { Text(stringResource(R.string.s3_back)) }
        if (state.isLoading) {
            CircularProgressIndicator()
        }
        // The embedded navigation map, its camera in the view model's camera mode; a hand move
        // leaves the mode (IDLE) through the compass state.
        val compass by viewModel.cameraMode.collectAsState()
        val context = LocalContext.current
        val navigationOptions = remember { NavigationOptions.Builder(context).build() }
        val uiSettings = remember(compass, soundState.mode.value) {
            NavigationUiSettings(
                LocationPuckUiSettings(null, null, false, null, 0L, 0L, null, false, 0L, 0L, 8191),
                LineUiSettings(null, null, null, 15),
                CameraMode.valueOf(compass.name),
                DepartArrivalMarkerUiSettings(null, null, null, null, null, 0.0),
                SoundVolume.valueOf(soundState.mode.value.name),
                0f,
                null,
                null,
            )
        }
        // Nothing is laid over the map: the screen's texts and buttons stand below it.
        val overMap: Function3<Any?, Any?, Any?, Unit> = { _, _, _ -> }
        NavigationScreen(
            Modifier.fillMaxWidth().height(240.dp),
            Modifier,
            mapsViewModel,
            navigationOptions,
            remember { SimulatorSettings() },
            uiSettings,
            NavigationAction.NONE,
            NoOpViewConsumer,
            { mode: CameraMode -> ViewModelCallbackAdapter(2, cameraState)(mode) },
            NoOpToggleConsumer,
            overMap,
        )
        progress?.let {
            Text(stringResource(R.string.s3_navigation_remaining, it.distanceRemaining / 1000.0), style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(R.string.s3_summary_time, (it.durationRemaining / 3600).toInt(), (it.durationRemaining % 3600 / 60).toInt()))
            Text(stringResource(R.string.s3_summary_distance, it.distanceTraveled / 1000.0))
            if (it.currentState == RouteProgressState.OFF_ROUTE) {
                Text(stringResource(R.string.navigation_off_route_tss), color = MaterialTheme.colorScheme.error)
            }
        }
        OutlinedButton(onClick = {
            ViewModelCallbackAdapter(0, cameraState)(if (cameraState.getCameraValue() == CompassMode.NORTH) CompassMode.FOLLOWING else CompassMode.NORTH)
            viewModel.trackCameraMode(cameraState.getCameraValue())
        }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(cameraState.getCameraValue().titleRes ?: R.string.navigation_compass_following))
        }
        OutlinedButton(onClick = {
            ViewModelCallbackAdapter(1, soundState)(if (soundState.mode.value == SoundMode.FULL) SoundMode.MUTE else SoundMode.FULL)
            viewModel.trackSoundMode(soundState.mode.value)
        }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(soundState.mode.value.titleRes))
        }
        Button(onClick = { onEndPrompt(EndPromptType.MANUAL_END_PROMPT) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.s3_navigation_end))
        }
        OutlinedButton(onClick = onGpsSettings, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.s3_gps_settings_open))
        }
        OutlinedButton(onClick = onPermissionCatchup, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.s3_location_permission))
        }
    }
}
