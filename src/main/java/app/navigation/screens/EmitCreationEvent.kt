/*
 * Coroutine block that emits a single PermissionFailure event into the view model's
 * creationsEvents; PermissionActionRef launches it for kind 1.
 */
package app.navigation.screens

import com.torrodex.outdoor.create.ui.home.CreationsViewModel
import kotlinx.coroutines.CoroutineScope

class EmitCreationEvent(val viewModel: CreationsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.creationsEvents
        flow.emit(CreationEffectEvent.PermissionFailure)
    }
}
