package creation.sync

import android.graphics.Bitmap
import android.util.Base64
import app.activity2.LocationRecord
import app.activity2.SportActivityWithLocations
import creation.dto.PhotoDto
import creation.dto.SolriZoCompletedDto
import creation.dto.SolriZoDraftDto
import decathlon.reviews.SportType
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.toJavaInstant
import solrizo.SolriZoWithPhotosEntity
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlin.math.roundToInt

/**
 * The draft of a recorded session: null when there is no session or it has not ended yet.
 * The session's fields are read as the tracker's readers fill them (app.session4.sportActivityById):
 * zoneTime is its start and timeOffset its end (epoch ms, null while it runs), elapsedTime the
 * recorded seconds, speed the distance in meters.
 */
fun SportActivityWithLocations?.toRouteRecord(): SolriZoDraftDto? {
    val session = this ?: return null
    val end = session.timeOffset ?: return null
    return SolriZoDraftDto(
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(session.zoneTime), session.zoneId),
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(end), session.zoneId),
        DateTimePeriod(seconds = session.elapsedTime.toInt()),
        session.userTrack(),
        session.speed.roundToInt(),
        sportTypeOf(session.sportType)
    )
}

/**
 * The completed creation to upload, with [photosBase64] in order. Null, and logged, when the
 * sport, title or description is missing.
 */
fun SolriZoWithPhotosEntity.toCreationDto(
    session: SportActivityWithLocations?,
    photosBase64: List<String>
): SolriZoCompletedDto? {
    val creation = solriZoEntity
    return try {
        val sportType = creation.sportType ?: throw IllegalStateException("Required value was null.")
        val title = creation.title ?: throw IllegalStateException("Required value was null.")
        val description = creation.description ?: throw IllegalStateException("Required value was null.")
        // With a session the dates are its own, in its zone; without one, the creation date in UTC.
        val start = if (session != null) {
            ZonedDateTime.ofInstant(Instant.ofEpochMilli(session.zoneTime), session.zoneId)
        } else {
            ZonedDateTime.ofInstant(creation.creationDate.toJavaInstant(), ZoneOffset.UTC)
        }
        val end = session?.timeOffset?.let {
            ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), session.zoneId)
        }
        SolriZoCompletedDto(
            start,
            end,
            // The completion's duration was taken at the recording's stop, before the session's end
            // was written: the session's own time is the recorded one.
            session?.let { DateTimePeriod(seconds = it.elapsedTime.toInt()) } ?: creation.duration,
            session?.userTrack() ?: ArrayList<List<Double>>(),
            creation.lengthInMeters,
            null,
            SportType.valueOf(sportType.name),
            title,
            description,
            ArrayList(photosBase64.map { PhotoDto(it) })
        )
    } catch (e: Throwable) {
        Timber.e(e, "Cannot convert SolriZoWithPhotosEntity.toCreationDto()")
        null
    }
}

/**
 * The JPEG (quality 80) of this bitmap as Base64 text, its longer side brought down to 3840 pixels.
 */
fun Bitmap.compressBitmapToJpeg(): String {
    val scale = minOf(1f, 3840f / maxOf(width, height))
    val scaled = if (scale < 1f) {
        Bitmap.createScaledBitmap(this, (width * scale).toInt(), (height * scale).toInt(), true)
    } else {
        this
    }
    val output = ByteArrayOutputStream()
    scaled.compress(Bitmap.CompressFormat.JPEG, 80, output)
    return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)
}

/** Each point as [seconds since the start, latitude, longitude, altitude in meters]. */
private fun SportActivityWithLocations.userTrack(): ArrayList<List<Double>> =
    locations.filterIsInstance<LocationRecord>().mapTo(ArrayList()) {
        listOf(
            ((it.timestamp - zoneTime) / 1000).toDouble(),
            it.enhancedLatitude,
            it.enhancedLongitude,
            it.enhancedAltitudeInMeter.toDouble()
        )
    }

private fun sportTypeOf(name: String): SportType =
    SportType.entries.firstOrNull { it.name == name } ?: SportType.OTHER
