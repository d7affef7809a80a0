/*
 * Emits Granted into the view model's mutable event flow; OnPermissionRequested launches it in
 * viewModelScope, so any suspension of emit stays out of the caller.
 */
package app.profile.notification

import com.torrodex.outdoor.profile.ui.notification.NotificationRequestViewModel
import kotlinx.coroutines.CoroutineScope

class EmitDefaultStateCollector(
    val viewModel: NotificationRequestViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableEventFlow.emit(PermissionStateObjects.Granted)
    }
}
