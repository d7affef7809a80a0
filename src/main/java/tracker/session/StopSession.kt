/*
 * Persists the stop if a session start time is known, marks tracking FINISHED, then removes the
 * foreground notification and stops the service.
 */
package tracker.session

import android.app.Service
import app.activity2.ActivityStatus
import app.cache.store.SessionStopper
import com.torrodex.outdoor.lib.tracker.impl.service.android.TrackerService
import kotlinx.coroutines.withContext

suspend fun TrackerService.StopSession() {
    lastNotificationId?.let {
        withContext(sessionRepository.scope) { SessionStopper(sessionRepository, it)() }
    }
    trackingState = ActivityStatus.FINISHED
    stopForeground(Service.STOP_FOREGROUND_REMOVE)
    stopSelf()
}
