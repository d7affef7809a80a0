/*
 * Reads and writes session rows and their event rows through Room, using hand-written SQL. Reads
 * bind a session type or id, then run a SessionLoader through CoroutinesRoom, either once or as a
 * Flow that re-runs when the event or session table changes. loadEventsBySessionIds fills
 * caller-supplied event lists keyed by session id. Session types are stored as the text of their
 * enum names through the companion's two converters. Writes reuse statements built at
 * construction, each acquired and released around a single use.
 */
package app.session.store

import android.os.CancellationSignal
import app.anr2.ZoneIdConverter
import androidx.room.util.recursiveFetchLongSparseArray
import app.tracking.entity.SessionEntity
import app.tracking.entity.SessionWithEvents
import java.util.concurrent.Callable
import androidx.room.util.query as copyCursorWithoutWindow
import app.tracking.entity.EventEntity
import app.tracking.entity.EventType
import app.tracking.entity.SessionType
import androidx.room.CoroutinesRoom
import apm.network.SessionInsertAdapter
import androidx.room.util.getColumnIndex
import androidx.room.util.appendPlaceholders
import kotlinx.coroutines.flow.Flow
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

class SessionDao2(val db: RoomDatabase) {

    val lock = ZoneIdConverter(17)

    fun updateEndTime(id: Long, endTime: Long) {
        // Room checks here that this blocking write is not made from inside a suspending
        // transaction.
        db.assertNotSuspendingTransaction()

        val item = updateEndTimeStatement.acquire()

        // Bind order must match updateEndTimeStatement's placeholders, with the end time at index
        // 1 and the id at index 2.
        item.bindLong(1, endTime)
        item.bindLong(2, id)

        // The outer finally always passes item back to updateEndTimeStatement.release, even when
        // beginTransaction(), executeUpdateDelete() or endTransaction() throws.
        try {
            db.beginTransaction()
            try {
                // If executeUpdateDelete() throws, setTransactionSuccessful() is skipped but
                // endTransaction() still runs.
                item.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            updateEndTimeStatement.release(item)
        }
    }

    suspend fun getLatestSessionByType(): SessionWithEvents? {
        // The second argument is the number of ? placeholders, as in every query here.
        val stmt = RoomSQLiteQuery.acquire(
            "\n" +
                "            SELECT * FROM session \n" +
                "            WHERE session_type == ? \n" +
                "            ORDER BY start_time DESC LIMIT 1\n" +
                "        ",
            1
        )

        // This lookup always targets navigation sessions.
        stmt.bindString(1, sessionTypeToString(sessionType = SessionType.NAVIGATION))

        // CoroutinesRoom.execute runs the loader on Room's query executor without a transaction,
        // and cancelling the coroutine cancels the query through the signal. When the loader
        // yields null, the cast returns null.
        return CoroutinesRoom.execute(
            db, false,
            CancellationSignal(),
            SessionLoader(this, stmt, 0)
        ) as SessionWithEvents?
    }

    suspend fun getSessionsByType(type: SessionType): List<SessionWithEvents> {
        val stmt = RoomSQLiteQuery.acquire(
            "\n" +
                "            SELECT * FROM session \n" +
                "            WHERE session_type == ? \n" +
                "            ORDER BY start_time DESC\n" +
                "        ",
            1
        )

        stmt.bindString(1, sessionTypeToString(sessionType = type))

        // Rows come newest first by start_time, and the loader's result is cast unchecked to the
        // list type.
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(
            db, false,
            CancellationSignal(),
            SessionLoader(this, stmt, 2)
        ) as List<SessionWithEvents>
    }

    suspend fun getSessionById(id: Long): SessionWithEvents? {
        val stmt = RoomSQLiteQuery.acquire(
            "\n" +
                "            SELECT * FROM session WHERE id = ?\n" +
                "        ",
            1
        )

        stmt.bindLong(1, id)

        return CoroutinesRoom.execute(
            db, false,
            CancellationSignal(),
            SessionLoader(this, stmt, 1)
        ) as SessionWithEvents?
    }

    fun observeLatestSessionByType(type: SessionType): Flow<SessionWithEvents?> {
        val stmt = RoomSQLiteQuery.acquire(
            "\n" +
                "            SELECT * FROM session\n" +
                "            WHERE session_type == ?\n" +
                "            ORDER BY start_time DESC LIMIT 1\n" +
                "        ",
            1
        )
        // The type is bound only once, here, and every re-run of the flow reuses this bound
        // statement.
        stmt.bindString(1, sessionTypeToString(sessionType = type))

        // The flow re-runs the query whenever the event or session table is invalidated, so a new
        // event row also produces a fresh value, not only a session change.
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(
            db, false,
            arrayOf("event", "session"),
            SessionLoader(this, stmt, 4)
        ) as Flow<SessionWithEvents?>
    }

    /**
     * Fills each list in sessionEventsMap with the events whose session_id equals that list's key.
     * Lists for sessions that have no events stay as they were, and an empty map returns at once.
     */
    fun loadEventsBySessionIds(
        sessionEventsMap: LongSparseArray<ArrayList<EventEntity>>,
    ) {

        if (sessionEventsMap.size() == 0) return

        // Too many keys for a single statement: load them chunk by chunk.
        if (sessionEventsMap.size() > 999) {
            // Passing true keeps each chunk pointing at the caller's own lists, so events added in
            // the recursive calls show up in sessionEventsMap. The limit of 999 matches SQLite's
            // usual cap on bound parameters.
            recursiveFetchLongSparseArray(sessionEventsMap, true) { loadEventsBySessionIds(it) }
            return
        }

        val count = sessionEventsMap.size()

        val sqlBuilder = StringBuilder(
            "SELECT `id`,`session_id`,`timestamp`,`type` FROM `event` WHERE `session_id` IN ("
        )

        // For example, 3 keys give IN (?,?,?), and the loop then binds them to indexes 1, 2 and 3,
        // since SQLite binding starts at 1.
        appendPlaceholders(sqlBuilder, count)

        sqlBuilder.append(")")

        val stmt = RoomSQLiteQuery.acquire(sqlBuilder.toString(), count)

        var idx = 1
        for (i in 0 until sessionEventsMap.size()) {
            stmt.bindLong(idx, sessionEventsMap.keyAt(i))
            idx++
        }

        val cursor = copyCursorWithoutWindow(db, stmt, false)


        cursor.use { c ->
            // Find the session_id column index to match to the list
            val sessionIdIndex = getColumnIndex(c, "session_id")
            // Because cursor.use is inline, this return leaves the whole method, and use still
            // closes the cursor, so no list is touched.
            if (sessionIdIndex == -1) return

            while (c.moveToNext()) {
                // Columns are read by position in SELECT order: id, session_id, timestamp, then
                // type. The type text must be STOP, PAUSE or START; any other value throws and
                // ends the load, with earlier rows already added.
                val sessionId = c.getLong(sessionIdIndex)
                // Rows whose session_id is not a key in the map are skipped.
                val list = sessionEventsMap.get(sessionId) ?: continue

                // Build the event
                list.add(
                    EventEntity(
                        c.getLong(0),
                        c.getLong(1),
                        c.getLong(2),
                        when (val raw = c.getString(3)) {
                            "STOP" -> EventType.STOP
                            "PAUSE" -> EventType.PAUSE
                            "START" -> EventType.START
                            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $raw")
                        }
                    )
                )
            }
        }
    }

    /**
     * Reads a stored session_type value (see the companion's parseSessionType).
     */
    fun parseSessionType(value: String): SessionType = parseSessionType(this, value)

    companion object {
        // The inverse of sessionTypeToString: it maps stored text back to a SessionType, matching
        // case exactly, and throws IllegalArgumentException on any other text.
        fun parseSessionType(sessionDao: SessionDao2, value: String): SessionType {
            return when (value) {
                "NAVIGATION" -> SessionType.NAVIGATION
                "CONTRIBUTION" -> SessionType.CONTRIBUTION
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }

        // Produces the text stored in session_type and bound into the type queries. It must stay
        // in step with parseSessionType so that values round-trip.
        fun sessionTypeToString(sessionType: SessionType): String = when (sessionType) {
            SessionType.NAVIGATION -> "NAVIGATION"
            SessionType.CONTRIBUTION -> "CONTRIBUTION"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $sessionType")
        }
    }

    /**
     * Property initializers run in declaration order while the DAO is built, so these statements
     * exist before any method can use them.
     */
    val insertAdapter =
        SessionInsertAdapter(this, db, 13)
    val navigationSessionAdapter = SessionUpdateQuery(
        db,
        0
    )

    val updateEndTimeStatement = SessionUpdateQuery(
        db,
        1
    )

    init {
        // Built like the other statements but never kept.
        SessionUpdateQuery(db, 2)
    }

    /**
     * sessionStatement returns this same instance, so acquire and release on either one share a
     * single statement.
     */
    val contributionSessionAdapter =
        SessionUpdateQuery(db, 3)

    /**
     * The database this DAO runs on, for callers that open their own transaction around it.
     */
    val database: RoomDatabase
        get() = db

    /**
     * Deletes one session by id (bound at index 1).
     */
    val sessionStatement: SessionUpdateQuery
        get() = contributionSessionAdapter

    /**
     * The latest navigation session with its events (see getLatestSessionByType).
     */
    suspend fun getLatestSession(): SessionWithEvents? = getLatestSessionByType()

    /** The latest session of either type (a navigation or a recording), as the tracker restores it. */
    suspend fun getLatestSessionOfAnyType(): SessionWithEvents? {
        // The count is 0 because nothing is bound. Sessions sharing the newest start_time may come
        // back in either order.
        val stmt = RoomSQLiteQuery.acquire("SELECT * FROM session ORDER BY start_time DESC LIMIT 1", 0)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), SessionLoader(this, stmt, 0)) as SessionWithEvents?
    }

    /**
     * Inserts a session row in its own transaction and returns the id SQLite gave it (an id of 0
     * asks for a new one).
     */
    suspend fun insertSession(session: SessionEntity): Long =
        CoroutinesRoom.execute(db, true, Callable {
            // The true flag has Room run this on its transaction executor, and the transaction
            // itself is opened here.
            db.beginTransaction()
            try {
                // If insertAndReturnId throws, the transaction is never marked successful, so
                // endTransaction rolls it back and the caller gets the exception instead of an id.
                val id = insertAdapter.insertAndReturnId(session)
                db.setTransactionSuccessful()
                id
            } finally {
                db.endTransaction()
            }
        })
}
