package app.flow3

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.cache.store.GpxExporter
import app.flow2.PartitionedFlow
import app.tracking.entity.RecordEntity
import app.tracking.entity.SessionWithEvents
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import java.util.concurrent.Callable

/**
 * For each session, the flow of its recorded positions, re-read whenever the `record` table
 * changes (the role of case 5 of [ViewModelSuspendLambda], the transformLatest step of
 * TrackingViewModel).
 */
class SessionRecordsStep(private val receiver: GpxExporter) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
                    val session = value as SessionWithEvents
                    val dao = receiver.recordDao
                    val sessionId = session.sessionEntity.id
                    val query = RoomSQLiteQuery.acquire(
                        "\n            SELECT * FROM record\n            WHERE session_id = ?\n            ORDER BY timestamp ASC\n        ",
                        1
                    )
                    // The query reads every record of one session in ascending timestamp order.
                    // Index 1 binds the single placeholder to the session id.
                    query.bindLong(1, sessionId)
                    val tables = arrayOf("record")
                    val records = CoroutinesRoom.createFlow(dao.database, false, tables, Callable { readRecords(dao.database, query) })
                    val partitioned = PartitionedFlow(records, 5)
                    collector.emitAll(partitioned)
    }

    /** The rows of [statement] as record entities; the statement stays open for the next read. */
    private fun readRecords(database: androidx.room.RoomDatabase, statement: RoomSQLiteQuery): List<RecordEntity> {
        val cursor = query(database, statement, false, null)
        try {
            val id = getColumnIndexOrThrow(cursor, "id")
            val session = getColumnIndexOrThrow(cursor, "session_id")
            val timestamp = getColumnIndexOrThrow(cursor, "timestamp")
            val lat = getColumnIndexOrThrow(cursor, "position_lat")
            val lon = getColumnIndexOrThrow(cursor, "position_long")
            val enhancedLat = getColumnIndexOrThrow(cursor, "enhanced_position_lat")
            val enhancedLon = getColumnIndexOrThrow(cursor, "enhanced_position_long")
            val altitude = getColumnIndexOrThrow(cursor, "altitude_in_meter")
            val enhancedAltitude = getColumnIndexOrThrow(cursor, "enhanced_altitude_in_meter")
            val speed = getColumnIndexOrThrow(cursor, "speed_meter_by_second")
            val accuracy = getColumnIndexOrThrow(cursor, "accuracy_in_meter")
            val battery = getColumnIndexOrThrow(cursor, "battery_percent")
            val screenOn = getColumnIndexOrThrow(cursor, "screen_on")
            val records = ArrayList<RecordEntity>(cursor.count)
            while (cursor.moveToNext()) {
                records.add(
                    RecordEntity(
                        cursor.getLong(id), cursor.getLong(session), cursor.getLong(timestamp),
                        cursor.getDouble(lat), cursor.getDouble(lon),
                        cursor.getDouble(enhancedLat), cursor.getDouble(enhancedLon),
                        cursor.getInt(altitude), cursor.getInt(enhancedAltitude),
                        cursor.getFloat(speed), cursor.getFloat(accuracy), cursor.getInt(battery),
                        cursor.getInt(screenOn) != 0,
                    ),
                )
            }
            return records
        } finally {
            cursor.close()
        }
    }
}
