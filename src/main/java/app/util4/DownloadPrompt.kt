package app.util4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.contribution.ui.DownloadPromptActions
import app.lorreren.ShowDownloadPromptAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import com.torrodex.outdoor.lorreren.ui.download.DownloadBottomSheetViewModel
import com.torrodex.quechuafinder.R

/*
 * The route section's download prompt sheet (`/route/downloadBottomSheet`): the DownloadPromptSheet
 * role of the merged app/util4/AppUtils.kt (out), its lines as they stand. The location-permission
 * request it starts with (k_2.z) and the shared view model's permission and start calls
 * (setLocationPermissionState, showBugReportScreen) are in no file and not in the built
 * LorreRenSharedViewModel: the start tags the download and closes the sheet, the other action
 * tags the skipped download (the route sheet's tagging plans), closes it and starts the route saved
 * on the shared view model ([startRoute], the graph's
 * go-to-navigation opener, as the route sheet's start); the download action dispatches the saved route (ShowDownloadPromptAction). Its sheet (SettingsBottomSheet) is plain; its buttons are the prompt's action pair
 * (DownloadPromptActions in app/contribution/ui/TrackingButtonContent.kt).
 */

@Composable
fun DownloadPromptSheet(
  lorreRenSharedViewModel: LorreRenSharedViewModel,
  hideSheet: () -> Unit,
  startRoute: (Any?, Any?, Any?, Any?, Any?) -> Unit,
  modifier: Modifier = Modifier,
  model: DownloadBottomSheetViewModel = hiltViewModel(),
) {
  val uiState by model.uiState.collectAsStateWithLifecycle()

  // Keyed on Unit, so the download starts once when the sheet enters composition, not on each
  // recomposition.
  LaunchedEffect(Unit) {
    model.startDownload(lorreRenSharedViewModel)
  }

  DownloadPromptContent(
    isRecording = uiState.canStartRoute,
    startAction = {
      // As the merged prompt's download action (app/ui/layout/RefreshLorreRenLambda, variant 1):
      // the route saved on the shared view model goes to its download (worker enqueued).
      lorreRenSharedViewModel.viewModelScope.launch(block = ShowDownloadPromptAction(lorreRenSharedViewModel, null) as suspend CoroutineScope.() -> Unit)
      hideSheet()
    },
    stopAction = {
      lorreRenSharedViewModel.routeTracker.onDismiss()
      hideSheet()
      lorreRenSharedViewModel.pendingRequest.value?.let { startRoute(lorreRenSharedViewModel.routeArgs.routeId, it.routeGeometry, routing.RouteScreen.ROUTE_SCREEN, it.startingLocationCity, it.startingLocationAddress) }
    },
    onDismiss = hideSheet,
    modifier = modifier,
  )
}

@Composable
fun DownloadPromptContent(isRecording: Boolean, startAction: () -> Unit, stopAction: () -> Unit, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
  Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
    Text(stringResource(R.string.route_sheet_start_navigation_download_prompt_title), style = MaterialTheme.typography.titleMedium)
    Text(stringResource(R.string.route_sheet_start_navigation_download_prompt_subtitle))
    // The prompt's action pair: only the second action follows whether the route can start.
    DownloadPromptActions(onPrimaryClick = startAction, enabled = isRecording, onSecondaryClick = stopAction)
    TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
      Text(stringResource(R.string.route_sheet_download_actions_delete_cancel))
    }
  }
}
