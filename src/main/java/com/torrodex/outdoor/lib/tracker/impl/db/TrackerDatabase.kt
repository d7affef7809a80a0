package com.torrodex.outdoor.lib.tracker.impl.db

import androidx.room.RoomDatabase
import app.session.store.EventDao
import app.session.store.SessionDao
import app.session.store.SessionDao2

/**
 * The tracking database (tables session, event and record); its DAOs are made once per database
 * in [TrackerDatabase_Impl].
 */
abstract class TrackerDatabase : RoomDatabase() {
    abstract fun sessionDao2(): SessionDao2

    abstract fun sessionDao(): SessionDao

    abstract fun eventDao(): EventDao
}
