/*
 * Hand-written Room helpers for the tracker database's record table, plus the mapping from session
 * events to activity status. getSessionsWithPoint binds a session id, suspends through
 * CoroutinesRoom.execute and hands the open cursor to readRecordRows. readRecordRows maps every
 * row into a RecordEntity by column name. mapStatus turns an event's type into the ActivityStatus
 * that stands for it.
 */
package app.cache.store

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.activity2.ActivityStatus
import app.session.store.SessionDao
import app.tracking.entity.EventType
import app.tracking.entity.RecordEntity
import java.util.concurrent.Callable

/** The recorded positions of one session, oldest first (the `record` table of the tracker DB). */
suspend fun SessionDao.getSessionsWithPoint(sessionId: Long): List<RecordEntity>? {
    // The query object comes from Room's shared pool; the release in the finally below returns it,
    // so it must not be touched afterwards.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM record WHERE session_id = ? ORDER BY timestamp ASC", 1)
    query.bindLong(1, sessionId)
    // false means a plain read with no transaction around it; the CancellationSignal lets
    // cancelling the coroutine cancel the running query.
    return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
        val cursor = query(database, query, false, null)
        try {
            readRecordRows(cursor)
        } finally {
            // The cursor is closed and the query released even when reading a row throws, so
            // neither leaks.
            cursor.close()
            query.release()
        }
    })
}

/** The rows under [cursor] (all columns of the `record` table) as record entities. */
fun readRecordRows(cursor: Cursor): List<RecordEntity> {
    // Indices are looked up once by name before the loop; a missing column throws
    // IllegalArgumentException here instead of part way through the rows.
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
    // The list is presized to the row count; no rows gives an empty list.
    val records = ArrayList<RecordEntity>(cursor.count)
    // The cursor starts before the first row, so this reads every row in the query's timestamp
    // order.
    while (cursor.moveToNext()) {
        // screen_on is an integer column; any non-zero value reads as true.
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
}

/** The activity status a session event stands for: started, paused or stopped. */
internal fun mapStatus(eventType: EventType): ActivityStatus = when (eventType) {
    // The when has no else and covers all three event types, so a new EventType stops compilation
    // here until it gets a status.
    EventType.START -> ActivityStatus.ON_GOING
    EventType.PAUSE -> ActivityStatus.PAUSED
    EventType.STOP -> ActivityStatus.FINISHED
}
