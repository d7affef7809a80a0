package app.navigation.screens

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.stats.HapticSnackbarComposables
import app.preview.ComposableKey
import app.preview.ComposableKeys
import app.preview.SourceHolder
import com.torrodex.outdoor.create.ui.home.CreationsViewModel
import com.torrodex.quechuafinder.R
import creation.CreationUiModel
import kotlinx.coroutines.launch

/**
 * Plain form of the creations list screen (`/create/home`): the first commit names it but holds no body.
 * Its parameters are those the first commit's creations route takes, in its order (the padded
 * screen passes them so). It shows the view model's state (loading, the login prompt, empty, the
 * creations with their status) and collects the view model's events ([CreationsLoadEffect]) into
 * the navigation callbacks and snackbars; a creation's click and long click go to the view model
 * ([CreationClickHandler] kinds 0 and 1: the matching event, the GPX export); the create button
 * checks the location permission ([PermissionActionRef] kind 1, the permission failure, when missing) and then the network
 * ([ConnectivityEffect]), whose event leads to the recording.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ScreenScaffold(
    displayRoute: (Any) -> Unit,
    goToLogin: (Any?) -> Unit,
    goToModerationInProgress: (Any?) -> Unit,
    goToCreationRejected: (Any?) -> Unit,
    goToPermissionCatchup: (Any?) -> Unit,
    goToGpsSettings: (Any?) -> Unit,
    goToCompletion: (Any) -> Unit,
    goToTracking: () -> Unit,
    goToIgnoreOptimizeBattery: (Any?) -> Unit,
    modifier: Modifier,
    viewModel: CreationsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val state by viewModel.uiState.collectAsState()
    val snackbar = HapticSnackbarComposables.localHapticSnackbar.current
    // Strings are resolved here: the event collector below is no composable.
    val moderationToast = stringResource(R.string.contribution_popup_moderation_unpublished_toast)
    val syncToast = stringResource(R.string.creation_sync_toast)
    val gpxDownloadMessage = stringResource(R.string.gpx_download_message)
    LaunchedEffect(Unit) {
        // The list shown is tagged as viewed (the create tagging plan's screen view).
        viewModel.taggingPlanDispatcher.onDownloadStarted()
        CreationsLoadEffect(
            viewModel,
            { displayRoute(it) },
            { goToModerationInProgress(null) },
            { goToCompletion(it) },
            { goToCreationRejected(null) },
            snackbar,
            moderationToast,
            { goToPermissionCatchup(null) },
            goToTracking,
            gpxDownloadMessage,
            syncToast,
            { goToIgnoreOptimizeBattery(null) },
            { goToGpsSettings(null) },
        ).invoke(this)
    }
    val onCreate: () -> Unit = {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (granted) viewModel.viewModelScope.launch(block = ConnectivityEffect(context, viewModel)) else PermissionActionRef(1, viewModel).invoke()
    }
    val onClick = remember(viewModel) { CreationClickHandler(0, viewModel) }
    val onLongClick = remember(viewModel) { CreationClickHandler(1, viewModel) }
    Column(modifier) {
        Text(stringResource(R.string.s5_creations_title), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
        when (val current = state) {
            CreationsStateMarker.loadingMarker -> LinearProgressIndicator(Modifier.fillMaxWidth())
            // Not logged in: CompletionObserver gives `done`, which the list shows as the idle marker.
            CreationsStateMarker.idleMarker -> Button(onClick = { goToLogin(null) }, modifier = Modifier.padding(8.dp)) {
                Text(stringResource(R.string.s5_creations_login_button))
            }
            is EmptyState -> {
                Text(stringResource(R.string.s5_creations_empty), Modifier.padding(16.dp))
                if (current.canCreate) CreateButton(onCreate)
            }
            is ShowCreations -> {
                if (current.isOffline) LinearProgressIndicator(Modifier.fillMaxWidth())
                if (current.hasError) Text(stringResource(R.string.s5_creations_error), Modifier.padding(16.dp))
                if (current.canCreate) CreateButton(onCreate)
                LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                    items(current.creations.filterIsInstance<CreationUiModel>()) { creation ->
                        Column(
                            Modifier.fillMaxWidth()
                                .combinedClickable(onLongClick = { onLongClick(creation) }) { onClick(creation) }
                                .padding(16.dp),
                        ) {
                            Text(creation.title ?: stringResource(R.string.s5_creation_default_title))
                            Text(stringResource(statusText(creation.status)), style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
            // The done marker: creating routes is off.
            else -> Text(stringResource(R.string.s5_creations_unavailable), Modifier.padding(16.dp))
        }
    }
}

@Composable
private fun CreateButton(onCreate: () -> Unit) {
    Button(onClick = onCreate, modifier = Modifier.padding(8.dp)) {
        Text(stringResource(R.string.s5_creations_create_button))
    }
}

/** The status keys as CreationsStateCollector sets them: approved carries its review stats. */
private fun statusText(status: ComposableKey?): Int = when {
    status is SourceHolder -> R.string.s5_creation_status_approved
    status === ComposableKeys.INSTANCE_A -> R.string.s5_creation_status_to_complete
    status === ComposableKeys.INSTANCE_B -> R.string.s5_creation_status_rejected
    status === ComposableKeys.INSTANCE_C -> R.string.s5_creation_status_retry
    status === ComposableKeys.INSTANCE_D -> R.string.s5_creation_status_in_moderation
    else -> R.string.s5_creation_status_sending
}
