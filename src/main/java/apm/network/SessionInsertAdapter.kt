/*
 * Writes one session row per insert through Room. createQuery is the same statement whatever the
 * kind, and bind maps the entity's fields onto its eleven placeholders in column order. Zone and
 * session type are stored as strings made by ZoneIdConverter and SessionDao2. Sport type and route
 * id may be NULL, and the totals are bound as numbers.
 */
package apm.network

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.anr2.ZoneIdConverter
import app.session.store.SessionDao2
import app.tracking.entity.SessionEntity

/**
 * Inserts rows of the session table for [dao]. An id of 0 lets SQLite assign the next one, which
 * the insert returns. [kind] names the table this adapter writes.
 */
class SessionInsertAdapter(
    private val dao: SessionDao2,
    database: RoomDatabase,
    val kind: Int,
) : EntityInsertionAdapter<SessionEntity>(database) {

    /**
     * OR ABORT: a non-zero id that is already taken fails the insert and leaves the existing
     * session untouched.
     */
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `session` (`id`,`start_time`,`zone_id`,`timer_until_last_pause`,`session_type`," +
            "`sport_type`,`route_id`,`total_distance_in_meter`,`total_uphill_in_meter`,`total_downhill_in_meter`," +
            "`total_lost_battery`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: SessionEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.startTime)
        statement.bindString(3, ZoneIdConverter.fromZoneId(entity.zoneId))
        statement.bindLong(4, entity.timerUntilLastPause)
        statement.bindString(5, SessionDao2.sessionTypeToString(entity.type))
        // A session may have no sport or route, and those columns then hold NULL instead of a
        // string.
        if (entity.sportType == null) statement.bindNull(6) else statement.bindString(6, entity.sportType)
        if (entity.routeId == null) statement.bindNull(7) else statement.bindString(7, entity.routeId)
        statement.bindDouble(8, entity.totalDistanceInMeter.toDouble())
        // Uphill and downhill go through bindLong, while distance and lost battery go through
        // bindDouble.
        statement.bindLong(9, entity.totalUphillInMeter.toLong())
        statement.bindLong(10, entity.totalDownhillInMeter.toLong())
        statement.bindDouble(11, entity.totalLostBattery.toDouble())
    }
}
