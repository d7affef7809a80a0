/*
 * Emits a Route event carrying the current session id. A missing session state or id means no
 * event.
 */
package app.tracking

import com.torrodex.outdoor.create.ui.tracking.TrackingViewModel
import kotlinx.coroutines.CoroutineScope

internal class RouteEventEmitter(private val viewModel: TrackingViewModel) {
    suspend fun emit(scope: CoroutineScope) {
        viewModel.sessionUi.value?.sessionId?.let { id ->
            viewModel.events.emit(SessionEvent.Route(id))
        }
    }
}
