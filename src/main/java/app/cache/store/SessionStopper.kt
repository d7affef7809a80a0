/*
 * Inserts a STOP event stamped with the current time for the session, then updates the session's
 * stored time only when the previous event was a START.
 */
package app.cache.store

import app.tracking.entity.EventEntity
import app.tracking.entity.EventType
import java.time.Instant
import logging.LoggerHolder

class SessionStopper(private val exporter: GpxExporter, private val sessionId: Long) {
    suspend operator fun invoke() {
        // Must be read before the insert below, or the new STOP would become the latest event; a
        // null result throws IllegalStateException.
        val previous = exporter.eventDao.getLatestEvent(sessionId) ?: error("Trying to stop session before starting it")

        val stop = Instant.now().toEpochMilli()
        LoggerHolder.logger.log("stop")
        exporter.eventDao.insertEvent(EventEntity(0L, sessionId, stop, EventType.STOP))
        // Only a running session adds the time elapsed since its last start.
        if (previous.type == EventType.START) {
            exporter.sessionDao.updateEndTime(sessionId, stop - previous.timestamp)
        }
    }
}
