package app.cache.store

import app.tracking.entity.EventEntity
import app.tracking.entity.EventType
import java.time.Instant

/**
 * Appends a START event to a paused session, so its timer runs again from now.
 */
class ResumeSessionTask(private val exporter: GpxExporter, private val sessionId: Long) {
    suspend operator fun invoke() {
        val previous = exporter.eventDao.getLatestEvent(sessionId) ?: error("Trying to resume session before starting it")
        if (previous.type == EventType.PAUSE) {
            exporter.eventDao.insertEvent(EventEntity(0L, sessionId, Instant.now().toEpochMilli(), EventType.START))
        }
    }
}
