/*
 * Asks the view model's scheduler to schedule a MANUAL_END completion for the current session,
 * then emits GoToCompletion with the returned timestamp.
 */
package app.completion

import completion.CompletionSession
import com.torrodex.outdoor.create.ui.tracking.end.TrackingEndBottomSheetViewModel

class AutoEndDelayEmitter(
    private val viewModel: TrackingEndBottomSheetViewModel,
) {
    suspend fun run() {
        // Without a session id, nothing is scheduled or emitted.
        val sessionId = viewModel.sessionId ?: return
        val timestamp =
            viewModel.scheduler.schedule(
                sessionId.toLong(),
                CompletionSession.MANUAL_END,
            )
        timestamp?.let {
            viewModel.eventFlow.emit(GoToCompletion(it))
        }
    }
}
