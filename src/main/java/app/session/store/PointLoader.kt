/*
 * Runs one Room query against source.database and turns its rows into RecordEntity objects,
 * reading thirteen columns by name. The constructor's mode picks both the result shape and how
 * long the query lives. Mode 0 returns the first row or null, and every other mode returns a list
 * of all rows. Mode 1 closes only the cursor and leaves the query for finalize(), so call() can
 * run again on the same query. Every other mode closes the cursor and releases the query in a
 * finally block when call() ends. CursorUtil forwards the column lookups to Room.
 */
package app.session.store

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as copyCursorWithoutWindow
import app.tracking.entity.RecordEntity
import java.util.concurrent.Callable

/**
 * source supplies the database handle, and query is the statement every call runs. mode is fixed
 * for the loader's life; any value other than 0 and 1 behaves like the list mode that releases its
 * query.
 */
class PointLoader(
    private val source: SessionDao,
    private val query: RoomSQLiteQuery,
    private val mode: Int
) : Callable<Any?> {

    /**
     * Mode 0 is handled inline and yields RecordEntity?, while mode 1 and every other value go to
     * loadPoints. loadPoints checks mode again to decide whether to release the query. The return
     * type is Any? so one Callable type can carry either a single record or a list.
     */
    override fun call(): Any? = when (mode) {
        0 -> {
            // Each call opens a new cursor from the same query, so the result reflects the table
            // as it is when call() runs.
            val cursor = copyCursorWithoutWindow(source.database, query, false)
            try {
                // All thirteen indexes are resolved before the cursor moves. A column missing from
                // the result makes Room's lookup throw here, and the finally block still closes
                // the cursor and releases the query.
                val idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val sessionIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "session_id")
                val timestampIdx = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp")
                val posLatIdx = CursorUtil.getColumnIndexOrThrow(cursor, "position_lat")
                val posLongIdx = CursorUtil.getColumnIndexOrThrow(cursor, "position_long")
                val enhPosLatIdx = CursorUtil.getColumnIndexOrThrow(cursor, "enhanced_position_lat")
                val enhPosLongIdx = CursorUtil.getColumnIndexOrThrow(cursor, "enhanced_position_long")
                val altIdx = CursorUtil.getColumnIndexOrThrow(cursor, "altitude_in_meter")
                val enhAltIdx = CursorUtil.getColumnIndexOrThrow(cursor, "enhanced_altitude_in_meter")
                val speedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "speed_meter_by_second")
                val accIdx = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy_in_meter")
                val battIdx = CursorUtil.getColumnIndexOrThrow(cursor, "battery_percent")
                val screenIdx = CursorUtil.getColumnIndexOrThrow(cursor, "screen_on")
                // Only the first row is read and any later rows are ignored. For example, a query
                // matching three points returns the one it orders first, and an empty result falls
                // to the null branch.
                if (cursor.moveToFirst()) {
                    val id = cursor.getLong(idIdx)
                    val sessionId = cursor.getLong(sessionIdIdx)
                    val timestamp = cursor.getLong(timestampIdx)
                    val posLat = cursor.getDouble(posLatIdx)
                    val posLong = cursor.getDouble(posLongIdx)
                    val enhPosLat = cursor.getDouble(enhPosLatIdx)
                    val enhPosLong = cursor.getDouble(enhPosLongIdx)
                    // None of these columns is checked with isNull, so RecordEntity always
                    // receives a non-null value for every field.
                    val altitudeInMeter = cursor.getInt(altIdx)
                    val enhAltInMeter = cursor.getInt(enhAltIdx)
                    val speedMeterBySecond = cursor.getFloat(speedIdx)
                    val accuracyInMeter = cursor.getFloat(accIdx)
                    val batteryPercent = cursor.getInt(battIdx)
                    // screen_on is stored as an integer. 0 maps to false and any other value, such
                    // as 1 or 2, maps to true.
                    val screenOn = cursor.getInt(screenIdx) != 0
                    RecordEntity(
                        id,
                        sessionId,
                        timestamp,
                        posLat,
                        posLong,
                        enhPosLat,
                        enhPosLong,
                        altitudeInMeter,
                        enhAltInMeter,
                        speedMeterBySecond,
                        accuracyInMeter,
                        batteryPercent,
                        screenOn
                    )
                } else {
                    // An empty result gives null rather than throwing, so callers of mode 0 must
                    // handle a missing record.
                    null
                }
            } finally {
                // The cursor is closed before the query is released, and both happen whether the
                // body returns or throws. After release the query goes back to Room's pool and
                // this loader must not run it again.
                cursor.close()
                query.release()
            }
        }

        1 -> loadPoints()
        else -> loadPoints()
    }

    /**
     * Both branches map rows the same way and differ only in cleanup: mode 1 leaves the query
     * unreleased, and every other mode releases it.
     */
    private fun loadPoints(): List<RecordEntity> = when (mode) {
        // Mode 1 keeps the query open; it is released in finalize()
        1 -> {
            val cursor = copyCursorWithoutWindow(source.database, query, false)
            try {
                val idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val sessionIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "session_id")
                val timestampIdx = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp")
                val posLatIdx = CursorUtil.getColumnIndexOrThrow(cursor, "position_lat")
                val posLongIdx = CursorUtil.getColumnIndexOrThrow(cursor, "position_long")
                val enhPosLatIdx = CursorUtil.getColumnIndexOrThrow(cursor, "enhanced_position_lat")
                val enhPosLongIdx =
                    CursorUtil.getColumnIndexOrThrow(cursor, "enhanced_position_long")
                val altIdx = CursorUtil.getColumnIndexOrThrow(cursor, "altitude_in_meter")
                val enhAltIdx =
                    CursorUtil.getColumnIndexOrThrow(cursor, "enhanced_altitude_in_meter")
                val speedIdx =
                    CursorUtil.getColumnIndexOrThrow(cursor, "speed_meter_by_second")
                val accIdx = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy_in_meter")
                val battIdx = CursorUtil.getColumnIndexOrThrow(cursor, "battery_percent")
                val screenIdx = CursorUtil.getColumnIndexOrThrow(cursor, "screen_on")
                // The list is sized to the row count up front, so an empty cursor yields an empty
                // list, never null.
                val tmpList = ArrayList<RecordEntity>(cursor.count)
                // The cursor starts before the first row, so moveToNext reads row 0 first. The
                // loop then visits each row once, in query order.
                while (cursor.moveToNext()) {
                    val id: Long
                    id = cursor.getLong(idIdx)
                    val sessionId: Long
                    sessionId = cursor.getLong(sessionIdIdx)
                    val timestamp: Long
                    timestamp = cursor.getLong(timestampIdx)
                    val positionLat: Double
                    positionLat = cursor.getDouble(posLatIdx)
                    val positionLong: Double
                    positionLong = cursor.getDouble(posLongIdx)
                    val enhancedPositionLat: Double
                    enhancedPositionLat = cursor.getDouble(enhPosLatIdx)
                    val enhancedPositionLong: Double
                    enhancedPositionLong = cursor.getDouble(enhPosLongIdx)
                    val altitudeInMeter: Int
                    altitudeInMeter = cursor.getInt(altIdx)
                    val enhancedAltitudeInMeter: Int
                    enhancedAltitudeInMeter = cursor.getInt(enhAltIdx)
                    val speedMeterBySecond: Float
                    speedMeterBySecond = cursor.getFloat(speedIdx)
                    val accuracyInMeter: Float
                    accuracyInMeter = cursor.getFloat(accIdx)
                    val batteryPercent: Int
                    batteryPercent = cursor.getInt(battIdx)
                    val screenOn: Boolean
                    screenOn = cursor.getInt(screenIdx) != 0
                    tmpList.add(
                        RecordEntity(
                            id,
                            sessionId,
                            timestamp,
                            positionLat,
                            positionLong,
                            enhancedPositionLat,
                            enhancedPositionLong,
                            altitudeInMeter,
                            enhancedAltitudeInMeter,
                            speedMeterBySecond,
                            accuracyInMeter,
                            batteryPercent,
                            screenOn
                        )
                    )
                }
                tmpList
            } finally {
                // Only the cursor is closed here. The query stays live so a later call() can build
                // a fresh cursor from it, until finalize() releases it.
                cursor.close()
            }
        }

        else -> {
            // Same row mapping as mode 1. The difference is the release in finally, which makes a
            // loader in this mode good for one call.
            val cursor = copyCursorWithoutWindow(source.database, query, false)
            try {
                val idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val sessionIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "session_id")
                val timestampIdx = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp")
                val posLatIdx = CursorUtil.getColumnIndexOrThrow(cursor, "position_lat")
                val posLongIdx = CursorUtil.getColumnIndexOrThrow(cursor, "position_long")
                val enhPosLatIdx = CursorUtil.getColumnIndexOrThrow(cursor, "enhanced_position_lat")
                val enhPosLongIdx =
                    CursorUtil.getColumnIndexOrThrow(cursor, "enhanced_position_long")
                val altIdx = CursorUtil.getColumnIndexOrThrow(cursor, "altitude_in_meter")
                val enhAltIdx =
                    CursorUtil.getColumnIndexOrThrow(cursor, "enhanced_altitude_in_meter")
                val speedIdx =
                    CursorUtil.getColumnIndexOrThrow(cursor, "speed_meter_by_second")
                val accIdx = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy_in_meter")
                val battIdx = CursorUtil.getColumnIndexOrThrow(cursor, "battery_percent")
                val screenIdx = CursorUtil.getColumnIndexOrThrow(cursor, "screen_on")
                val tmpList = ArrayList<RecordEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    val id: Long
                    id = cursor.getLong(idIdx)
                    val sessionId: Long
                    sessionId = cursor.getLong(sessionIdIdx)
                    val timestamp: Long
                    timestamp = cursor.getLong(timestampIdx)
                    val positionLat: Double
                    positionLat = cursor.getDouble(posLatIdx)
                    val positionLong: Double
                    positionLong = cursor.getDouble(posLongIdx)
                    val enhancedPositionLat: Double
                    enhancedPositionLat = cursor.getDouble(enhPosLatIdx)
                    val enhancedPositionLong: Double
                    enhancedPositionLong = cursor.getDouble(enhPosLongIdx)
                    val altitudeInMeter: Int
                    altitudeInMeter = cursor.getInt(altIdx)
                    val enhancedAltitudeInMeter: Int
                    enhancedAltitudeInMeter = cursor.getInt(enhAltIdx)
                    val speedMeterBySecond: Float
                    speedMeterBySecond = cursor.getFloat(speedIdx)
                    val accuracyInMeter: Float
                    accuracyInMeter = cursor.getFloat(accIdx)
                    val batteryPercent: Int
                    batteryPercent = cursor.getInt(battIdx)
                    val screenOn: Boolean
                    screenOn = cursor.getInt(screenIdx) != 0
                    tmpList.add(
                        RecordEntity(
                            id,
                            sessionId,
                            timestamp,
                            positionLat,
                            positionLong,
                            enhancedPositionLat,
                            enhancedPositionLong,
                            altitudeInMeter,
                            enhancedAltitudeInMeter,
                            speedMeterBySecond,
                            accuracyInMeter,
                            batteryPercent,
                            screenOn
                        )
                    )
                }
                tmpList
            } finally {
                cursor.close()
                query.release()
            }
        }
    }

    // Releases the query for the mode whose load leaves it open
    protected fun finalize() {
        // finalize runs some time after the loader becomes unreachable, if at all, so mode 1 holds
        // its query until then. Mode 0 and the remaining modes already released the query in
        // call() and must not release it a second time.
        when (mode) {
            0 -> return
            1 -> {
                query.release()
                return
            }

            else -> return
        }
    }
}

/** Room's column lookup (androidx.room.util.getColumnIndexOrThrow) under the name this file calls. */
private object CursorUtil {
    /**
     * Room's helper throws when the name is absent from the cursor. That is what makes every index
     * lookup fail before any row is read.
     */
    fun getColumnIndexOrThrow(c: android.database.Cursor, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(c, name)
}
