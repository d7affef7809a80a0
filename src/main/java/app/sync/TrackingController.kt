package app.sync

import android.content.ComponentName
import android.content.Intent
import app.cache.store.ContextHolder
import app.network3.ConnectivityState
import app.network3.NetworkMonitor
import app.profile.settings.currentDurationSeconds
import app.session4.SessionInteractor
import app.session4.TrackerInteractor
import app.tagging.TaggingPlanDispatcher
import completion.CompletionSession
import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.toDateTimePeriod

/**
 * Starts and stops the recording of a session for the create flow: the tracker (its context is
 * the one the tracker service runs in), the recorded sessions, the create tagging plan and the
 * connectivity the completion is sent with. The DI root builds one for each caller.
 */
class TrackingController(
    val trackerInteractor: TrackerInteractor,
    val sessionApi: SessionInteractor,
    val reporter: TaggingPlanDispatcher,
    private val networkMonitor: NetworkMonitor,
) {
    val contextHolder: ContextHolder
        get() = trackerInteractor.trackerRepository

    /** True while the default network is usable. */
    fun isOnline(): Boolean = networkMonitor.state.value == ConnectivityState.ONLINE

    /**
     * Ends the recording of [sessionId]: the tracker service stops, which closes the session it
     * records. [from] is the completion the stop was asked for, null when it comes from elsewhere;
     * a stop with a [from] is tagged as the recording's end (time recorded, distance, [from]).
     */
    suspend fun stopTracking(sessionId: Long, from: CompletionSession?) {
        val session = sessionApi.sessionRepository.sessionDao.getSessionById(sessionId)
        if (from != null && session != null) {
            reporter.onDownloadSelected(currentDurationSeconds(session).seconds.toDateTimePeriod(), session.sessionEntity.totalDistanceInMeter.toInt(), from, isOnline())
        }
        val context = contextHolder.context
        context.stopService(Intent().setComponent(ComponentName(context, TRACKER_SERVICE)))
    }

    private companion object {
        /** The tracker foreground service, named by class while it waits out of the build for the DI root. */
        const val TRACKER_SERVICE = "com.torrodex.outdoor.lib.tracker.impl.service.android.TrackerService"
    }
}
