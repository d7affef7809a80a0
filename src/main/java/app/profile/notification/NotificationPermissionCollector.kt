/*
 * Collects the view model's event flow through AppUtils.collectFlowWith and turns each permission
 * state into UI actions. Both states call onPermissionRequested, and only Granted then asks for
 * the permission through the accompanist PermissionState.
 */
package app.profile.notification

import analytics.AppUtils
import com.torrodex.outdoor.profile.ui.notification.NotificationRequestViewModel
import com.google.accompanist.permissions.PermissionState
import kotlinx.coroutines.CoroutineScope

class NotificationPermissionCollector(
    val viewModel: NotificationRequestViewModel,
    val onPermissionRequested: () -> Unit,
    val permissionState: PermissionState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppUtils.collectFlowWith(viewModel.eventFlow) { value ->
            when (value) {
                PermissionStateObjects.Granted -> {
                    onPermissionRequested.invoke()
                    // Runs after the callback, so the callback's effects come before the
                    // permission request starts.
                    permissionState.launchPermissionRequest()
                }
                PermissionStateObjects.Denied -> {
                    onPermissionRequested.invoke()
                }
            }
        }
    }
}
