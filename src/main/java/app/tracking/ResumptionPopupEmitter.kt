/*
 * Waits for the current session's result, tagged with the resumption-popup-end origin, and emits a
 * go-to-completion event carrying it.
 */
package app.tracking

import com.torrodex.outdoor.create.ui.tracking.TrackingViewModel
import completion.CompletionOrigin
import kotlinx.coroutines.CoroutineScope

internal class ResumptionPopupEmitter(private val viewModel: TrackingViewModel) {
    suspend fun emit(scope: CoroutineScope) {
        // Without session UI state or a session id, it returns at once and emits nothing.
        val sessionId = viewModel.sessionUi.value?.sessionId ?: return
        viewModel.sessionSignals.awaitResult(sessionId, CompletionOrigin.RESUMPTION_POPUP_END)
            ?.let { viewModel.events.emit(SessionEvent.GoToCompletion(completionSessionId = it)) }
    }
}
