/*
 * Checks connectivity once when run as a coroutine block and emits either Online or Offline into
 * the view model's creationsEvents, so each run produces exactly one of the two events.
 */
package app.navigation.screens

import android.content.Context
import com.torrodex.outdoor.create.ui.home.CreationsViewModel
import kotlinx.coroutines.CoroutineScope
import network.Connectivity

class ConnectivityEffect(val context: Context, val viewModel: CreationsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (Connectivity.isOnline(context)) {
            val flow = viewModel.creationsEvents
            flow.emit(CreationEffectEvent.Online)
        } else {
            val flow = viewModel.creationsEvents
            flow.emit(CreationEffectEvent.Offline)
        }
    }
}
