/*
 * Emits only STOPPED when isWorking is false. Otherwise it emits STARTED and then the state that
 * the repository resolves for sessionId.
 */
package app.session5

import app.dispatch4.MultiRoleHandler
import kotlinx.coroutines.flow.FlowCollector

class SessionStatusFlow(
    private val repository: MultiRoleHandler,
    val sessionId: String,
) {

    suspend operator fun invoke(collector: FlowCollector<SessionState>, isWorking: Boolean) {
        if (!isWorking) {
            collector.emit(SessionState.STOPPED)
        } else {
            collector.emit(SessionState.STARTED)
            // STARTED is already emitted, so collectors see it before this lookup suspends.
            collector.emit(repository.resolveTokenSuspend(sessionId))
        }
    }
}
