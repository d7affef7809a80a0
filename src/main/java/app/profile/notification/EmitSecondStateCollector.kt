/*
 * Emits Denied into the view model's mutable event flow; OnPermissionResult launches it in
 * viewModelScope, so the caller never waits on the emit.
 */
package app.profile.notification

import com.torrodex.outdoor.profile.ui.notification.NotificationRequestViewModel
import kotlinx.coroutines.CoroutineScope

class EmitSecondStateCollector(
    val viewModel: NotificationRequestViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableEventFlow.emit(PermissionStateObjects.Denied)
    }
}
