package app.profile.notification

import com.torrodex.outdoor.profile.ui.notification.NotificationRequestViewModel
import app.profile.settings.d0_2

class EmitDefaultStateCollector(
    val viewModel: NotificationRequestViewModel,
) : suspend (d0_2) -> Unit {
    override suspend fun invoke(scope: d0_2) {
        // Granted here means the user chose to continue; the collector then opens the prompt.
        viewModel.mutableEventFlow.emit(PermissionStateObjects.Granted)
    }
}
