package app.sheets

import android.Manifest
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.profile.notification.NotificationRequestAction
import androidx.lifecycle.viewModelScope
import app.profile.notification.EmitDefaultStateCollector
import app.profile.notification.OnPermissionResult
import app.profile.notification.PermissionStateHandler
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.torrodex.outdoor.profile.ui.notification.NotificationRequestViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Plain form of the notification-permission request sheet (/notification/{source},
 * NavGraphRegistrar kind 13): the first commit names it but holds no body. Opening it records where
 * it was opened from (NotificationRequestAction); continue emits Granted (EmitDefaultStateCollector), the
 * system prompt's answer through OnPermissionResult, and the view model's events
 * (PermissionStateHandler) open the prompt or close the sheet through [onClose].
 */
object OptionalSheet {
    @OptIn(ExperimentalPermissionsApi::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun show(
        modifier: Modifier = Modifier,
        viewModel: NotificationRequestViewModel = hiltViewModel(),
        onClose: () -> Unit,
    ) {
        val permissionState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS, OnPermissionResult(viewModel))
        LaunchedEffect(viewModel, block = NotificationRequestAction(viewModel, null) as suspend CoroutineScope.() -> Unit)
        LaunchedEffect(viewModel, permissionState) {
            viewModel.eventFlow.collect {
                (PermissionStateHandler(onClose, permissionState, null) as suspend (Any?) -> Unit)(it)
            }
        }
        Column(modifier = modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.notification_request_title), style = MaterialTheme.typography.titleLarge)
            Text(stringResource(R.string.notification_request_description), style = MaterialTheme.typography.bodyLarge)
            // Continue: the emit of OnPermissionRequested (out: its tracking call, tracker.onContinue(),
            // names no member of the notification tagging plans).
            Button(onClick = { viewModel.viewModelScope.launch(block = EmitDefaultStateCollector(viewModel)) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.notification_request_continue_button))
            }
            OutlinedButton(onClick = { viewModel.tracker.onClose3(); onClose() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.notification_request_close_button))
            }
        }
    }
}
