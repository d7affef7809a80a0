/*
 * Persists a pause for the current session if its start time is known, then sets PAUSED, which
 * makes LocationUpdate drop further fixes.
 */
package tracker.session

import app.activity2.ActivityStatus
import app.cache.store.PauseSessionTask
import com.torrodex.outdoor.lib.tracker.impl.service.android.TrackerService
import kotlinx.coroutines.withContext

suspend fun TrackerService.PauseSession() {
    lastNotificationId?.let {
        withContext(sessionRepository.scope) { PauseSessionTask(sessionRepository, it)() }
    }
    trackingState = ActivityStatus.PAUSED
}
