/*
 * Feeds the view model's state flow into a handler built from three callbacks. collectLatest
 * cancels unfinished handling of a value once a newer value arrives.
 */
package app.tracking

import com.torrodex.outdoor.create.ui.tracking.TrackingViewModel
import kotlinx.coroutines.flow.collectLatest

class TrackingStateCollector(
    private val viewModel: TrackingViewModel,
    private val onStateChanged: (Any?) -> Any?,
    private val onRetry: () -> Any?,
    private val onEvent: (Any?) -> Any?,
) {
    suspend fun collect() {
        viewModel.stateFlow.collectLatest(TrackingEventHandler(onStateChanged, onRetry, onEvent))
    }
}
