package app.activity

import activities.CreateActivityDto
import app.network.RouteResult
import com.torrodex.outdoor.api.dto.error.ErrorDto
import app.tracking.entity.RecordEntity
import app.tracking.entity.SessionWithEvents
import kotlinx.datetime.DateTimePeriod
import java.time.Instant
import java.time.ZonedDateTime
import kotlin.math.roundToInt

/**
 * An activity ready to upload: [id] is the route it followed, [body] what is posted.
 */
class ActivityUpload(val id: String, val body: CreateActivityDto)

/**
 * The activity of a navigation session: its start in the session's zone, its [records] as the
 * user track (positions matched to the route) and the raw user track (as the device gave them),
 * the active time, the time from the start to its last event and the distance covered.
 */
fun SessionWithEvents.toActivityDto(records: List<RecordEntity>): ActivityUpload {
    val session = sessionEntity
    val routeId = session.routeId ?: throw IllegalStateException("Session ${session.id} has no route")
    val lastEvent = events.maxOfOrNull { it.timestamp } ?: session.startTime
    val body = CreateActivityDto(
        routeId,
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(session.startTime), session.zoneId),
        records.mapTo(ArrayList()) { point(session.startTime, it.timestamp, it.enhancedPositionLat, it.enhancedPositionLong, it.enhancedAltitudeInMeter) },
        records.mapTo(ArrayList()) { point(session.startTime, it.timestamp, it.positionLat, it.positionLong, it.altitudeInMeter) },
        DateTimePeriod(seconds = (session.timerUntilLastPause / 1000).toInt()),
        DateTimePeriod(seconds = ((lastEvent - session.startTime) / 1000).toInt()),
        session.totalDistanceInMeter.roundToInt()
    )
    return ActivityUpload(routeId, body)
}

/** A track point as the creations' tracks send it: [seconds since the start, latitude, longitude, altitude in meters]. */
private fun point(start: Long, timestamp: Long, lat: Double, lon: Double, altitude: Int): List<Double> =
    listOf(((timestamp - start) / 1000).toDouble(), lat, lon, altitude.toDouble())

/**
 * Uploads activities through the user activity API that [apiHolder] makes.
 */
class ActivityUploader(private val apiHolder: UserActivityApiHolder) {

    /** The API of one upload run. */
    fun factory(): Upload = Upload(apiHolder.userActivityApi.invoke() as UserActivityApi)

    class Upload(private val api: UserActivityApi) {

        /** POST /user/me/activity; an accepted upload is an UploadSuccess. */
        suspend fun upload(activity: ActivityUpload): RouteResult<Unit, ErrorDto> =
            api.postUserActivity(activity.body)
    }
}
