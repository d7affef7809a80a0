package app.profile.notification

import app.logging.SdkUtils
import app.util.AppUtils
import com.torrodex.outdoor.profile.ui.notification.NotificationRequestViewModel
import ta0.d_2

class OnPermissionResult(private val receiver: NotificationRequestViewModel) : (Boolean) -> Unit {
    override fun invoke(allowed: Boolean) {
        // Denied is emitted for either answer, so the collector only runs its callback after any
        // result.
        d_2.a.g("User allowed push notification: %s", allowed)
        AppUtils.launchCoroutine(
            SdkUtils.getViewModelScope(receiver),
            block = EmitSecondStateCollector(receiver)
        )
    }
}
