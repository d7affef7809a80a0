package app.completion

import app.tracking.CompletionSession
import com.torrodex.outdoor.create.ui.tracking.end.TrackingEndBottomSheetViewModel

class AutoEndDelayEmitter(
    private val viewModel: TrackingEndBottomSheetViewModel,
) {
    suspend fun run() {
        // Without a session id, nothing is completed and no event is emitted.
        val sessionId = viewModel.sessionId ?: return
        val timestamp =
            viewModel.sessionRepository.completeSession(
                sessionId.toLong(),
                CompletionSession.MANUAL_END,
            )
        // A null timestamp means no completion event is sent.
        timestamp?.let {
            viewModel.mutableEvents.emit(GoToCompletion(it))
        }
    }
}
