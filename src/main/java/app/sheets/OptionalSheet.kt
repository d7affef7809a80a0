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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import baseactivity.invokeComposable
import app.profile.notification.NotificationRequestAction
import app.profile.notification.OnPermissionRequested
import app.profile.notification.OnPermissionResult
import app.profile.notification.PermissionStateHandler
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.torrodex.outdoor.profile.ui.notification.NotificationRequestViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.CoroutineScope

/**
 * Plain form of the notification-permission request sheet (/notification/{source},
 * NavGraphRegistrar kind 13): the first commit names it but holds no body. Opening it records where
 * it was opened from (NotificationRequestAction); continue is OnPermissionRequested (tracked, then Granted), the
 * system prompt's answer through OnPermissionResult, and the view model's events
 * (PermissionStateHandler) open the prompt or close the sheet through [onClose].
 */
@OptIn(ExperimentalPermissionsApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun NotificationRequestSheet(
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
        // Continue: OnPermissionRequested tracks it (onClose3, "Push Authorization Initiated" in
        // the notification plans) and emits Granted.
        Button(onClick = OnPermissionRequested(viewModel), modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.notification_request_continue_button))
        }
        OutlinedButton(onClick = onClose, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.notification_request_close_button))
        }
    }
}

/**
 * The notification-permission sheet in the (modifier, viewModel, onClose, composer, changed, defaults)
 * call form of the graph's registrar (app.navigation4.NavGraphRegistrar kind 13): bit 1 of defaults
 * gives the plain modifier, bit 2 the entry's view model.
 */
object OptionalSheet {
    fun show(modifier: Modifier?, viewModel: NotificationRequestViewModel?, onClose: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val sheetModifier = if (modifier == null || (defaults and 1) != 0) Modifier else modifier
        invokeComposable({
            NotificationRequestSheet(sheetModifier, if (viewModel == null || (defaults and 2) != 0) hiltViewModel() else viewModel, onClose)
        }, composer, changed)
    }
}
