/*
 * Persists a resume for the current session if its start time is known, then sets ON_GOING so
 * LocationUpdate records fixes again.
 */
package tracker.session

import app.activity2.ActivityStatus
import app.cache.store.ResumeSessionTask
import com.torrodex.outdoor.lib.tracker.impl.service.android.TrackerService
import kotlinx.coroutines.withContext

suspend fun TrackerService.ResumeSession() {
    lastNotificationId?.let {
        withContext(sessionRepository.scope) { ResumeSessionTask(sessionRepository, it)() }
    }
    trackingState = ActivityStatus.ON_GOING
}
