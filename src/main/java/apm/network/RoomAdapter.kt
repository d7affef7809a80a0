/*
 * Turns tracking entities into rows through Room's insertion adapter. createQuery gives the SQL
 * for the kind, and bind fills its placeholders for each entity inserted. The kind picks both the
 * statement and the entity cast, so an adapter built with kind 11 is handed only events and any
 * other adapter only records. Placeholders are bound from 1 in the column order of the statement.
 */
package apm.network

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.tracking.entity.EventEntity
import app.tracking.entity.RecordEntity

/**
 * Inserts rows of the tracking tables for [dao]: kind 11 writes the event table (EventDao),
 * any other kind the record table of positions (SessionDao). An id of 0 lets SQLite assign the
 * next one.
 */
class RoomAdapter(
    private val dao: Any,
    database: RoomDatabase,
    val kind: Int,
) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        // A non-zero id is kept as given. If that id already exists, OR ABORT fails the insert
        // rather than replacing the row.
        11 -> "INSERT OR ABORT INTO `event` (`id`,`session_id`,`timestamp`,`type`) VALUES (nullif(?, 0),?,?,?)"
        else -> "INSERT OR ABORT INTO `record` (`id`,`session_id`,`timestamp`,`position_lat`,`position_long`," +
            "`enhanced_position_lat`,`enhanced_position_long`,`altitude_in_meter`,`enhanced_altitude_in_meter`," +
            "`speed_meter_by_second`,`accuracy_in_meter`,`battery_percent`,`screen_on`) " +
            "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            11 -> {
                // Any other entity type throws ClassCastException here, before a value is bound.
                val event = entity as EventEntity
                statement.bindLong(1, event.id)
                statement.bindLong(2, event.sessionId)
                statement.bindLong(3, event.timestamp)
                // Stored by name: the DAO reads STOP, PAUSE and START back.
                statement.bindString(4, event.type.name)
            }
            else -> {
                val record = entity as RecordEntity
                statement.bindLong(1, record.id)
                statement.bindLong(2, record.sessionId)
                statement.bindLong(3, record.timestamp)
                statement.bindDouble(4, record.positionLat)
                statement.bindDouble(5, record.positionLong)
                statement.bindDouble(6, record.enhancedPositionLat)
                statement.bindDouble(7, record.enhancedPositionLong)
                // Altitudes are bound with bindLong, while speed and accuracy go through
                // bindDouble.
                statement.bindLong(8, record.altitudeInMeter.toLong())
                statement.bindLong(9, record.enhancedAltitudeInMeter.toLong())
                statement.bindDouble(10, record.speedMeterBySecond.toDouble())
                statement.bindDouble(11, record.accuracyInMeter.toDouble())
                statement.bindLong(12, record.batteryPercent.toLong())
                // SQLite has no boolean type, so screenOn is stored as 1 or 0.
                statement.bindLong(13, if (record.screenOn) 1L else 0L)
            }
        }
    }
}
