/*
 * Reads tracked sessions and their point records through the DAOs and turns them into export or
 * display forms. exportRecords maps stored records to LocationRecord values and hands them to a
 * callback supplied by the caller. downloadGpx finds a contribution session by its start time and
 * passes its id to exportSessionToGpx, which writes a GPX file into Downloads: through MediaStore
 * on Android Q and later, or as a plain file before that. The session getters read the latest
 * session from sessionDao and build RouteActivity or SportActivity values, taking the status from
 * the latest event.
 */
package app.cache.store

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Xml
import app.activity2.Activity2
import app.activity2.ActivityStatus
import app.activity2.LocationRecord
import app.activity2.RouteActivity
import app.activity2.SportActivity
import app.context.ContextHolder
import app.tracking.entity.RecordEntity
import app.profile.settings.currentDurationSeconds
import app.profile.settings.elapsedSeconds
import app.profile.settings.endTimeOf
import app.profile.settings.toRouteUiModel
import app.session.store.EventDao
import app.session.store.SessionDao
import app.session.store.SessionDao2
import app.tracking.entity.EventType
import app.tracking.entity.SessionType
import app.tracking.entity.SessionWithEvents
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import org.xmlpull.v1.XmlSerializer
import xml.XmlWriteAction

class GpxExporter(
    val context: Context,
    val scope: CoroutineDispatcher,
    val eventDao: EventDao,
    val sessionDao: SessionDao2,
    val recordDao: SessionDao,
    private val gpxExporterService: ContextHolder,
)  {
    /**
     * Loads the point records for the session's id and maps each one to a LocationRecord. It then
     * returns whatever the callback returns for the session and that list.
     */
    suspend fun exportRecords(
        session: SessionWithEvents,
        onAsRecords: (SessionWithEvents, List<LocationRecord>) -> Any?,
    ): Any? {
        val sessionId = session.sessionEntity.id
        // A null result becomes an empty list, so the callback still runs, with no points.
        val records = recordDao.getSessionsWithPoint(sessionId).orEmpty()
        val locationRecords = records.map {
            // The arguments are positional, so their order must match the LocationRecord
            // constructor.
            LocationRecord(
                it.positionLat,
                it.positionLong,
                it.enhancedPositionLat,
                it.enhancedPositionLong,
                it.altitudeInMeter,
                it.enhancedAltitudeInMeter,
                it.timestamp,
            )
        }
        return onAsRecords(session, locationRecords)
    }

    // exports the records of the recording made at [creationDate] (its start, epoch ms) as a GPX
    // file into Downloads; nothing when no recording was made at that date
    suspend fun downloadGpx(creationDate: Long) {
        // Only CONTRIBUTION sessions are searched, and startTime must equal creationDate exactly.
        // If several sessions match, the first one in DAO order is used.
        val session = sessionDao.getSessionsByType(SessionType.CONTRIBUTION)
            .firstOrNull { it.sessionEntity.startTime == creationDate } ?: return
        exportSessionToGpx(session.sessionEntity.id)
    }

    // exports the records of a session as a GPX file into Downloads
    suspend fun exportSessionToGpx(sessionId: Long) {
        // A null result returns before any file is created. An empty list still produces a file.
        val records = recordDao.getSessionsWithPoint(sessionId) ?: return

        // The block runs at once on the calling thread, so the stream writes happen there. An
        // exception thrown before resume propagates to the caller.
        suspendCoroutine<Unit> { continuation ->
            // 1️⃣ File name (ISO-style)
            val timestamp =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    .format(Date())

            val fileName = "$timestamp.gpx"

            // 2️⃣ Writer
            val outputStream =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val resolver = gpxExporterService.context.contentResolver

                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, "application/gpx+xml")
                        put(
                            MediaStore.MediaColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_DOWNLOADS
                        )
                    }

                    // insert can return null. In that case outputStream is null and nothing is
                    // written.
                    val uri = resolver.insert(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        values
                    )

                    // openOutputStream can also yield null, which again skips the writing below.
                    uri?.let { resolver.openOutputStream(it) }
                } else {
                    @Suppress("DEPRECATION")
                    val downloadsDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    )
                    val file = File(downloadsDir, fileName)
                    // The cast gives both branches the type OutputStream, so the if expression
                    // yields OutputStream?.
                    FileOutputStream(file) as OutputStream
                }
            // 3️⃣ XML serialize
            outputStream?.use { os ->
                val serializer: XmlSerializer = Xml.newSerializer().apply { setOutput(os, "UTF-8") }
                // The enclosing use closes the stream when the block ends, even on exception. With
                // standalone set to false, the XML declaration carries standalone='no'.
                serializer.startDocument("UTF-8", false)

                // XmlWriteAction is invoked with the serializer, so the GPX body is written
                // between startDocument and endDocument.
                XmlWriteAction(os, timestamp, records, 22)(serializer)

                // endDocument closes any tags left open. flush then pushes buffered output into
                // the stream before use closes it.
                serializer.endDocument()
                serializer.flush()
            }
            // This runs even when no stream could be opened, so the call returns normally without
            // a file.
            continuation.resume(Unit)
        }
    }

    // returns the latest session as a route model
    suspend fun getSessionSummary(): RouteActivity? =
        sessionDao.getLatestSession()?.let { session ->
            toRouteUiModel(session)
        }

    /**
     * takeIf returns null when the latest session is inactive. Earlier sessions are not searched
     * for an active one.
     */
    suspend fun getRouteSession(): RouteActivity? =
        sessionDao.getLatestSession()?.takeIf { it.isActive() }?.let { session ->
            toRouteUiModel(session)
        }

    /** The session under way: the latest one while it is still active, else null. */
    suspend fun getCurrentSession(): RouteActivity? = getRouteSession()

    /**
     * Builds a RouteActivity for a NAVIGATION session or a SportActivity for a CONTRIBUTION
     * session. Both receive the same first nine arguments.
     */
    suspend fun getLatestSession(): Activity2? =
        sessionDao.getLatestSessionOfAnyType()?.let { swe ->
            val session = swe.sessionEntity
            // Status comes from the latest event only; with no events it defaults to ON_GOING.
            val firstEvent = swe.events.lastOrNull()
            // ON_GOING is also used when the latest event has a null type.
            val status =
                firstEvent?.type?.let { mapStatus(it) }
                    ?: ActivityStatus.ON_GOING
            val currentDurationSeconds = currentDurationSeconds(swe)
            val startDurationInSeconds = elapsedSeconds(swe)
            // This when has no else branch but is used as a value, so the compiler accepts it only
            // if these two cases cover SessionType.
            when (session.type) {
                SessionType.NAVIGATION -> {
                    // A null routeId makes error() throw IllegalStateException, which leaves
                    // getLatestSession with no result.
                    RouteActivity(
                        session.id,
                        currentDurationSeconds,
                        startDurationInSeconds,
                        session.totalDistanceInMeter,
                        session.totalUphillInMeter,
                        session.totalDownhillInMeter,
                        status,
                        session.startTime,
                        session.zoneId,
                        // routeId
                            session.routeId ?: error("the routeId can't be null"),
                    )
                }

                SessionType.CONTRIBUTION -> {
                    // Only the sport branch passes endTimeOf(swe). A null sportType throws, just
                    // as a null routeId does.
                    SportActivity(
                        session.id,
                        currentDurationSeconds,
                        startDurationInSeconds,
                        session.totalDistanceInMeter,
                        session.totalUphillInMeter,
                        session.totalDownhillInMeter,
                        status,
                        session.startTime,
                        session.zoneId,
                        endTimeOf(swe),
                        // sportType
                            session.sportType ?: error("the sportType can't be null"),
                    )
                }
            }
        }
}
