/*
 * Adopts the session named by intent's sessionId extra, or creates one typed by startIntent's
 * extras, then stores its start time in lastNotificationId and launches location collection.
 */
package tracker.session

import android.content.Intent
import app.cache.store.SessionStarter
import app.tracking.input.RouteSessionType
import app.tracking.input.SessionType
import app.tracking.entity.SessionType as TrackerType
import app.tracking.input.SportSessionType
import app.tracking.input.StartSessionInput
import com.torrodex.outdoor.lib.tracker.impl.service.android.TrackerService
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun TrackerService.StartSession(intent: Intent, startIntent: Intent) {
    // A missing key gives -1 and missing extras give null; -1 is folded into null so both mean
    // that a new session must be created.
    var newSessionStartTime = intent.extras?.getLong("sessionId", -1)
    if (newSessionStartTime == -1L) newSessionStartTime = null
    if (newSessionStartTime == null) {
        val trackerType: TrackerType =
            startIntent.extras?.getString("sessionType")?.let { TrackerType.valueOf(it) }
                ?: error("Cannot start session without  trackerType")

        // NAVIGATION needs a routeId and CONTRIBUTION needs a sportType; a missing extra throws
        // via error, and an unknown sessionType name makes valueOf throw.
        val sessionType: SessionType = when (trackerType) {
            TrackerType.NAVIGATION -> {
                val routeId = startIntent.extras?.getString("routeId")
                    ?: error("the routeId can't be null when starting a navigation session")
                RouteSessionType(routeId);
            }
            TrackerType.CONTRIBUTION -> {
                val sportType = startIntent.extras?.getString("sportType")
                    ?: error("the sportType can't be null when starting a contribution session")
                SportSessionType(sportType)
            }
        }

        val startSessionInput = StartSessionInput(sessionType)
        // SessionStarter's result is the new session's start time, which then serves as its id.
        newSessionStartTime = withContext(sessionRepository.scope) {
            SessionStarter(sessionRepository, startSessionInput)()
        }
    }
    lastNotificationId = newSessionStartTime
    serviceScope.launch { CollectLocations() }
}
