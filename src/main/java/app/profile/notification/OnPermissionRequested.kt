package app.profile.notification

import app.logging.SdkUtils
import app.util.AppUtils
import com.torrodex.outdoor.profile.ui.notification.NotificationRequestViewModel

class OnPermissionRequested(private val receiver: NotificationRequestViewModel) : () -> Unit {
    override fun invoke() {
        // Records the continue action, then emits Granted from the view model scope so the prompt
        // opens.
        receiver.tracker.onContinue()
        AppUtils.launchCoroutine(
            SdkUtils.getViewModelScope(receiver),
            block = EmitDefaultStateCollector(receiver)
        )
    }
}
