package app.cache.store

import app.tracking.entity.EventEntity
import app.tracking.entity.EventType
import java.time.Instant

/**
 * Appends a PAUSE event to a started session; when it was running, the time since its last START
 * is added to the session's timer.
 */
class PauseSessionTask(private val exporter: GpxExporter, private val sessionId: Long) {
    suspend operator fun invoke() {
        val previous = exporter.eventDao.getLatestEvent(sessionId) ?: error("Trying to pause session before starting it")
        val pause = Instant.now().toEpochMilli()
        exporter.eventDao.insertEvent(EventEntity(0L, sessionId, pause, EventType.PAUSE))
        if (previous.type == EventType.START) {
            exporter.sessionDao.updateEndTime(sessionId, pause - previous.timestamp)
        }
    }
}
