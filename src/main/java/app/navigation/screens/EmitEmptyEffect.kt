/*
 * Coroutine block that emits a single AirplaneMode event into the view model's creationsEvents;
 * PermissionActionRef launches it for kind 2.
 */
package app.navigation.screens

import com.torrodex.outdoor.create.ui.home.CreationsViewModel
import kotlinx.coroutines.CoroutineScope

class EmitEmptyEffect(val viewModel: CreationsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.creationsEvents
        val item = CreationEffectEvent.AirplaneMode
        flow.emit(item)
    }
}
