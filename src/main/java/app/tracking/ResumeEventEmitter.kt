/*
 * Pushes a single Resume event into the view model's events flow, suspending while that emit
 * suspends.
 */
package app.tracking

import com.torrodex.outdoor.create.ui.tracking.TrackingViewModel
import kotlinx.coroutines.CoroutineScope

internal class ResumeEventEmitter(private val viewModel: TrackingViewModel) {
    suspend fun emit(scope: CoroutineScope) {
        viewModel.events.emit(SessionEvent.Resume)
    }
}
