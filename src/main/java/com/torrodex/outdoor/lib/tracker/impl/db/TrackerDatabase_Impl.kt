package com.torrodex.outdoor.lib.tracker.impl.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.dbschema.TableSchema
import app.session.store.EventDao
import app.session.store.SessionDao
import app.session.store.SessionDao2

/**
 * The class Room loads for [TrackerDatabase]: opens the file with the schema below (version 1)
 * and hands out one DAO of each kind.
 */
class TrackerDatabase_Impl : TrackerDatabase() {
    private val sessionDao2 by lazy { SessionDao2(this) }
    private val sessionDao by lazy { SessionDao(this) }
    private val eventDao by lazy { EventDao(this) }

    override fun sessionDao2(): SessionDao2 = sessionDao2
    override fun sessionDao(): SessionDao = sessionDao
    override fun eventDao(): EventDao = eventDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, Schema(), IDENTITY_HASH, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, emptyMap(), emptyMap(), *TABLES.keys.toTypedArray())

    override fun clearAllTables() {
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            TABLES.keys.forEach { db.execSQL("DELETE FROM `$it`") }
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    private inner class Schema : TableSchema(1, TABLES) {
        override fun onOpen(db: SupportSQLiteDatabase) {
            mDatabase = db
            internalInitInvalidationTracker(db)
        }
    }

    private companion object {
        const val IDENTITY_HASH = "7d3f6a1e92c4b8053e1a6f0d4c2b9e81"

        // The columns the session DAOs and insert adapters read and write.
        val TABLES = linkedMapOf(
            "session" to "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` INTEGER NOT NULL, " +
                "`zone_id` TEXT, `timer_until_last_pause` INTEGER NOT NULL, `session_type` TEXT NOT NULL, " +
                "`sport_type` TEXT, `route_id` TEXT, `total_distance_in_meter` REAL NOT NULL, " +
                "`total_uphill_in_meter` INTEGER NOT NULL, `total_downhill_in_meter` INTEGER NOT NULL, " +
                "`total_lost_battery` REAL NOT NULL",
            "event" to "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` INTEGER NOT NULL, " +
                "`timestamp` INTEGER NOT NULL, `type` TEXT NOT NULL",
            "record" to "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` INTEGER NOT NULL, " +
                "`timestamp` INTEGER NOT NULL, `position_lat` REAL NOT NULL, `position_long` REAL NOT NULL, " +
                "`enhanced_position_lat` REAL NOT NULL, `enhanced_position_long` REAL NOT NULL, " +
                "`altitude_in_meter` INTEGER NOT NULL, `enhanced_altitude_in_meter` INTEGER NOT NULL, " +
                "`speed_meter_by_second` REAL NOT NULL, `accuracy_in_meter` REAL NOT NULL, " +
                "`battery_percent` INTEGER NOT NULL, `screen_on` INTEGER NOT NULL",
        )
    }
}
