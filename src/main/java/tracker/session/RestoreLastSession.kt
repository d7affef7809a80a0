/*
 * Reloads the latest stored session and, unless it is FINISHED, adopts its start time and status
 * and restarts location collection.
 */
package tracker.session

import app.activity2.ActivityStatus
import logging.LoggerHolder
import com.torrodex.outdoor.lib.tracker.impl.service.android.TrackerService
import kotlinx.coroutines.launch

suspend fun TrackerService.RestoreLastSession() {
    val lastSession = sessionRepository.getLatestSession();
    if (lastSession != null) {
        LoggerHolder.logger.log("getLastSession ${lastSession.startTime} status ${lastSession.status}")
        if (lastSession.status != ActivityStatus.FINISHED) {
            lastNotificationId = lastSession.startTime
            trackingState = lastSession.status
            // Launched rather than awaited, so this function returns while collection keeps
            // running in the service scope.
            serviceScope.launch { CollectLocations() }
        }
    }
}
