package app.profile.notification

import app.logging.SdkUtils
import app.util.AppUtils
import com.torrodex.outdoor.profile.ui.notification.NotificationRequestViewModel
import timber.log.Timber

class OnPermissionResult(private val receiver: NotificationRequestViewModel) : (Boolean) -> Unit {
    override fun invoke(allowed: Boolean) {
        // Denied is emitted for either answer, so the collector only runs its callback after any
        // result.
        Timber.i("User allowed push notification: %s", allowed)
        AppUtils.launchCoroutine(
            SdkUtils.getViewModelScope(receiver),
            block = EmitSecondStateCollector(receiver)
        )
    }
}
