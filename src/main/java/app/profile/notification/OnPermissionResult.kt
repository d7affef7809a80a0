/*
 * Logs the permission result, then launches EmitSecondStateCollector in viewModelScope. Denied is
 * emitted whatever allowed holds, since allowed reaches only the log line.
 */
package app.profile.notification

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.torrodex.outdoor.profile.ui.notification.NotificationRequestViewModel
import timber.log.Timber

class OnPermissionResult(private val receiver: NotificationRequestViewModel) : (Boolean) -> Unit {
    override fun invoke(allowed: Boolean) {
        Timber.i("User allowed push notification: %s", allowed)
        receiver.viewModelScope.launch(
            block = EmitSecondStateCollector(receiver)
        )
    }
}
