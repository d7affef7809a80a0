/*
 * Calls tracker.onClose3, then launches EmitDefaultStateCollector in viewModelScope so that
 * Granted is emitted without suspending this plain callback.
 */
package app.profile.notification

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.torrodex.outdoor.profile.ui.notification.NotificationRequestViewModel

class OnPermissionRequested(private val receiver: NotificationRequestViewModel) : () -> Unit {
    override fun invoke() {
        receiver.tracker.onClose3()
        receiver.viewModelScope.launch(
            block = EmitDefaultStateCollector(receiver)
        )
    }
}
