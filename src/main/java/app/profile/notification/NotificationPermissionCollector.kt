package app.profile.notification

import analytics.AppUtils
import com.torrodex.outdoor.profile.ui.notification.NotificationRequestViewModel
import com.google.accompanist.permissions.f_2
import app.profile.settings.d0_2

class NotificationPermissionCollector(
    val viewModel: NotificationRequestViewModel,
    val onPermissionRequested: () -> Unit,
    val permissionState: f_2,
) : suspend (d0_2) -> Unit {
    override suspend fun invoke(scope: d0_2) {
        // Runs the matching callback for each event the view model sends to its event flow.
        AppUtils.collectFlowWith(viewModel.eventFlow) { value ->
            when (value) {
                // Granted runs the callback first and then opens the system permission prompt;
                // Denied only runs the callback.
                PermissionStateObjects.Granted -> {
                    onPermissionRequested.invoke()
                    permissionState.launchPermissionRequest()
                }
                PermissionStateObjects.Denied -> {
                    onPermissionRequested.invoke()
                }
            }
        }
    }
}
