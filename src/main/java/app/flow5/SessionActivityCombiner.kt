package app.flow5

import app.activity2.ActivityStatus
import app.activity2.LocationRecord
import app.activity2.SportActivity
import app.activity2.SportActivityWithLocations
import app.cache.store.mapStatus
import app.profile.settings.currentDurationSeconds
import app.profile.settings.endTimeOf
import app.tracking.entity.SessionWithEvents
import recording.RecordedLocation

/**
 * A recorded session with its positions as one sport activity (the role of case 5 of
 * [DispatchLambda], combined in TrackingViewModel). The activity's values are read as
 * app.session4.sportActivityById reads them, but for its time.
 */
class SessionActivityCombiner : suspend (SessionWithEvents, List<RecordedLocation>) -> SportActivityWithLocations {

    override suspend fun invoke(first: SessionWithEvents, second: List<RecordedLocation>): SportActivityWithLocations {
        val session = first.sessionEntity
        val status = first.events.lastOrNull()?.type?.let { mapStatus(it) } ?: ActivityStatus.ON_GOING
        val activity = SportActivity(
            session.id,
            currentDurationSeconds(first),
            // The time the screen shows (Session.timeElapsed reads it): recorded up to now, so the
            // view model's one-second resend of the session ticks it while recording.
            currentDurationSeconds(first),
            session.totalDistanceInMeter,
            session.totalUphillInMeter,
            session.totalDownhillInMeter,
            status,
            session.startTime,
            session.zoneId,
            endTimeOf(first),
            session.sportType ?: error("the sportType can't be null"),
        )
        // Only the recorded (raw) position is kept in the rows read, so it stands for both.
        val locations = second.map {
            LocationRecord(it.latitude, it.longitude, it.latitude, it.longitude, it.altitude, it.altitude, it.timestamp)
        }
        return SportActivityWithLocations(activity, locations)
    }
}
