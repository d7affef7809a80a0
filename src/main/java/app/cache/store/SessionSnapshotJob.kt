package app.cache.store

import android.content.Context
import android.location.Location
import android.os.BatteryManager
import android.os.PowerManager
import androidx.room.CoroutinesRoom
import androidx.room.withTransaction
import app.creation.CreationWriter
import app.tracking.entity.RecordEntity
import app.tracking.input.CreateRecordInput

/**
 * Stores one location fix of a running session as a record row, with the battery level and
 * whether the screen was on when it was taken. Gives the new row id.
 */
class SessionSnapshotJob(private val input: CreateRecordInput, private val repository: GpxExporter) {
    suspend operator fun invoke(): Any? {
        val context = repository.context
        val battery = (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
            .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val screenOn = (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive
        val record = RecordEntity(
            0L, input.sessionId, input.timestamp,
            input.latitudeRaw, input.longitudeRaw,
            input.latitudeEnhanced, input.longitudeEnhanced,
            input.altitudeInMeter, input.altitudeInMeter,
            input.speedMeterBySecond, input.accuracyInMeter, battery, screenOn,
        )
        val recordDao = repository.recordDao
        val previous = recordDao.getSessionsWithPoint(input.sessionId).orEmpty().lastOrNull()
        // Type 12 of the merged writer inserts into the record table in one transaction.
        val id = CoroutinesRoom.execute(recordDao.database, true, CreationWriter(12, recordDao, record))
        // The session's totals grow by the way from the previous fix and the battery lost since.
        if (previous != null) {
            val meters = FloatArray(1)
            Location.distanceBetween(previous.enhancedPositionLat, previous.enhancedPositionLong, input.latitudeEnhanced, input.longitudeEnhanced, meters)
            val update = repository.sessionDao.navigationSessionAdapter
            // In a transaction, as Room's DAOs write: its end tells the session's observers.
            recordDao.database.withTransaction {
                val statement = update.acquire()
                statement.bindDouble(1, meters[0].toDouble())
                statement.bindDouble(2, maxOf(0, previous.batteryPercent - battery).toDouble())
                statement.bindLong(3, input.sessionId)
                try { statement.executeUpdateDelete() } finally { update.release(statement) }
            }
        }
        return id
    }
}
