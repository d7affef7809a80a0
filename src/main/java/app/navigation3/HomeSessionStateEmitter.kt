/*
 * Suspend function object that reads the latest stored session and, when it exists and is not
 * finished, emits SessionNotFinished on the home view model's events with a target for resuming
 * it.
 */
package app.navigation3

import com.torrodex.outdoor.base.ui.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import app.activity2.ActivityStatus
import app.activity2.RouteActivity
import app.activity2.SportActivity
import app.session4.SessionInteractor
import session.RestartSession
import session.RouteNavigationSession

public class HomeSessionStateEmitter(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("NestedBlockDepth")
    override suspend fun invoke(scope: CoroutineScope) {
        // The session API is cast to SessionInteractor to reach its repository, so any other
        // implementation throws ClassCastException.
        val sessionState = (viewModel.sessionApi as SessionInteractor).sessionRepository.getLatestSession()
        // Only a session that is still running is offered again
        if (sessionState != null && sessionState.status != ActivityStatus.FINISHED) {
            val events = viewModel.events
            // Sport activities map to RestartSession with their start time, and route activities
            // map to RouteNavigationSession with start time and route id; any other type returns
            // without emitting.
            val target = when (sessionState) {
                is SportActivity -> RestartSession(sessionState.startTime)
                is RouteActivity -> RouteNavigationSession(sessionState.startTime, sessionState.routeId)
                else -> return
            }
            events.emit(SessionNotFinished(target))
        }
    }
}
