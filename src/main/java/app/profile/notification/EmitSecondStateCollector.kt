package app.profile.notification

import com.torrodex.outdoor.profile.ui.notification.NotificationRequestViewModel
import app.profile.settings.d0_2

class EmitSecondStateCollector(
    val viewModel: NotificationRequestViewModel,
) : suspend (d0_2) -> Unit {
    override suspend fun invoke(scope: d0_2) {
        // Sent after any permission answer, whether it was granted or not.
        viewModel.mutableEventFlow.emit(PermissionStateObjects.Denied)
    }
}
