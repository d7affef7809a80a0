/*
 * Records a location fix into the current session, but only while tracking is ON_GOING and a
 * session start time is known.
 */
package tracker.session

import android.location.Location
import app.activity2.ActivityStatus
import app.cache.store.SessionSnapshotJob
import app.tracking.input.CreateRecordInput
import com.torrodex.outdoor.lib.tracker.impl.service.android.TrackerService
import kotlinx.coroutines.withContext
import kotlin.math.floor

suspend fun TrackerService.LocationUpdate(location: Location) {
    if (ActivityStatus.ON_GOING == trackingState) {
        // The start time identifies the session; null means none was started or restored, so the
        // fix is dropped.
        val startTime = lastNotificationId
        if (startTime != null) {
            withContext(sessionRepository.scope) {
                // Altitude is floored, so 12.7 becomes 12, and a fix without altitude stores 0.
                SessionSnapshotJob(
                    CreateRecordInput(
                        startTime,
                        location.latitude,
                        location.longitude,
                        location.latitude,
                        location.longitude,
                        location.speed,
                        if (location.hasAltitude()) { floor(location.altitude).toInt() } else { 0 },
                        location.accuracy,
                        location.time,
                    ),
                    repository = sessionRepository
                )()
            }
        }
    }
}
