package app.navigation3

import com.torrodex.outdoor.base.ui.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import session.LinkedSession
import session.SessionStatus
import session.SimpleSession
import sessiondata.SessionSourceImpl
import targets.OpenLinkedSession
import targets.OpenSimpleSession

public class HomeSessionStateEmitter(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("NestedBlockDepth")
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the session source is any other implementation.
        val sessionState = (viewModel.sessionSource as SessionSourceImpl).store.currentSession()
        // Only a session that is still running is offered again
        if (sessionState != null && sessionState.status != SessionStatus.FINISHED) {
            val events = viewModel.events
            // Exhaustive over both session kinds; a linked session also hands its link to the
            // target.
            val target = when (sessionState) {
                is SimpleSession -> OpenSimpleSession(sessionState.id)
                is LinkedSession -> OpenLinkedSession(sessionState.id, sessionState.link)
            }
            events.emit(SessionEvent(target))
        }
    }
}
