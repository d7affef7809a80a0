/*
 * Runs SessionDao2 against a hand-written Room database whose open helper creates the session and
 * event tables with raw SQL. The DAO's queries therefore run against exactly these columns. The
 * test inserts two navigation sessions and one contribution, then adds an event to the newest one
 * through RoomAdapter. It checks that the latest navigation session comes back with its zone and
 * events. It then deletes that session through the DAO's shared statement and expects the older
 * navigation session to become the latest.
 */
package app.session.store

import android.app.Application
import apm.network.RoomAdapter
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.tracking.entity.EventType
import app.tracking.entity.SessionEntity
import app.tracking.entity.SessionType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.ZoneId

// The tracking tables on an in-memory database, to run the session DAO's own SQL.
abstract class TrackingTestDatabase : RoomDatabase()

/**
 * Room's builder looks up the class named after the database class with the _Impl suffix, so this
 * class carries that name and creates the schema itself.
 */
class TrackingTestDatabase_Impl : TrackingTestDatabase() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        db.execSQL(
                            "CREATE TABLE session (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, start_time INTEGER NOT NULL, " +
                                "zone_id TEXT, timer_until_last_pause INTEGER NOT NULL, session_type TEXT NOT NULL, sport_type TEXT, " +
                                "route_id TEXT, total_distance_in_meter REAL NOT NULL, total_uphill_in_meter INTEGER NOT NULL, " +
                                "total_downhill_in_meter INTEGER NOT NULL, total_lost_battery REAL NOT NULL)"
                        )
                        db.execSQL(
                            "CREATE TABLE event (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, session_id INTEGER NOT NULL, " +
                                "timestamp INTEGER NOT NULL, type TEXT NOT NULL)"
                        )
                    }

                    // An in-memory database starts empty at each build, so it never needs an
                    // upgrade step.
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                })
                .build()
        )

    /**
     * Room's InvalidationTracker rejects observers of tables it was not given, so both tables are
     * named here.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, "session", "event")

    override fun clearAllTables() = Unit
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionDao2Test {

    @Test
    fun latestNavigationSessionComesBackWithItsZoneAndEvents() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TrackingTestDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        val dao = SessionDao2(db)
        val zone = ZoneId.of("Europe/Paris")

        // An empty table is expected to give null, not throw.
        assertNull(dao.getLatestSession())
        // insertSession returns the new row id, which the asserts below compare against.
        val first = dao.insertSession(session(1_000L, zone, SessionType.NAVIGATION, "route-1"))
        dao.insertSession(session(2_000L, zone, SessionType.CONTRIBUTION, null))
        val latest = dao.insertSession(session(3_000L, zone, SessionType.NAVIGATION, "route-2"))
        // The event carries the latest session's id, which is why the events list checked below
        // holds START.
        RoomAdapter(dao, db, 11).insert(app.tracking.entity.EventEntity(0L, latest, 3_000L, EventType.START))

        // Only navigation sessions count, newest first; ids come from SQLite.
        val found = dao.getLatestSession()!!
        assertEquals(latest, found.sessionEntity.id)
        assertEquals("route-2", found.sessionEntity.routeId)
        assertEquals(zone, found.sessionEntity.zoneId)
        assertEquals(listOf(EventType.START), found.events.map { it.type })
        // Sessions come back newest start first: the one at 3000 precedes the one at 1000, and the
        // contribution at 2000 is left out.
        assertEquals(listOf(latest, first), dao.getSessionsByType(SessionType.NAVIGATION).map { it.sessionEntity.id })

        // The delete statement removes one session by id.
        val delete = dao.sessionStatement.acquire()
        delete.bindLong(1, latest)
        delete.executeUpdateDelete()
        dao.sessionStatement.release(delete)
        // Once the session at 3000 is gone, the one at 1000 is the newest navigation session,
        // because the one at 2000 is a contribution.
        assertEquals(first, dao.getLatestSession()!!.sessionEntity.id)
        db.close()
    }

    /**
     * A sport is set only when there is no route id, so navigation sessions carry a route and the
     * contribution carries a sport, with all totals at zero.
     */
    private fun session(start: Long, zone: ZoneId, type: SessionType, routeId: String?) =
        SessionEntity(0L, start, zone, 0L, type, if (routeId == null) "HIKING" else null, routeId, 0f, 0, 0, 0f)
}
