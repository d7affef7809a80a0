package app.session.store

import android.os.CancellationSignal
import app.anr2.ZoneIdConverter
import app.compose.content.ReflectionFactory
import app.creation.ChunkCallback
import app.profile.settings.copyCursorWithoutWindow
import app.relations.forEachLongMapChunk
import app.tracking.entity.EventEntity
import app.tracking.entity.EventType
import app.tracking.entity.SessionType
import app.util.AppUtils
import apm.network.SessionInsertAdapter
import kotlin.jvm.internal.k_2
import app.utils2.a_2
import p80.l_2
import u.j_2
import app.callbacks3.e0_2
import app.callbacks3.i0_2

/**
 * DAO over the session and event tables; every query binds its ? placeholders before it runs.
 */
class SessionDao2(val db: e0_2) {

    val lock = ZoneIdConverter(17)

    fun updateEndTime(id: Long, endTime: Long) {
        db.b()

        val item = updateEndTimeStatement.c()

        item.l(1, endTime)
        item.l(2, id)

        // The outer finally always passes item back to updateEndTimeStatement.l, even when c(),
        // P() or j() throws.
        try {
            db.c()
            try {
                // If P() throws, db.o() is skipped but db.j() still runs.
                item.P()
                db.o()
            } finally {
                db.j()
            }
        } finally {
            updateEndTimeStatement.l(item)
        }
    }

    suspend fun getLatestSessionByType(): SessionEntity? {
        // The first argument is the number of ? placeholders, as in every query here.
        val stmt = i0_2.c(
            1,
            "\n" +
                "            SELECT * FROM session \n" +
                "            WHERE session_type == ? \n" +
                "            ORDER BY start_time DESC LIMIT 1\n" +
                "        "
        )

        // This lookup always targets navigation sessions.
        stmt.f(1, sessionTypeToString(sessionType = SessionType.NAVIGATION))

        return AppUtils.executeWithCancellation(
            db = db,
            cancellationSignal = CancellationSignal(),
            SessionQueryCallable(this, stmt, 0)
        ) as SessionEntity?
    }

    suspend fun getSessionsByType(type: SessionType): List<SessionEntity> {
        val stmt = i0_2.c(
            1,
            "\n" +
                "            SELECT * FROM session \n" +
                "            WHERE session_type == ? \n" +
                "            ORDER BY start_time DESC\n" +
                "        "
        )

        stmt.f(1, sessionTypeToString(sessionType = type))

        @Suppress("UNCHECKED_CAST")
        return AppUtils.executeWithCancellation(
            db = db,
            cancellationSignal = CancellationSignal(),
            SessionQueryCallable(this, stmt, 2)
        ) as List<SessionEntity>
    }

    suspend fun getSessionById(id: Long): SessionEntity? {
        val stmt = i0_2.c(
            1,
            "\n" +
                "            SELECT * FROM session WHERE id = ?\n" +
                "        "
        )

        stmt.l(1, id)

        return AppUtils.executeWithCancellation(
            db = db,
            cancellationSignal = CancellationSignal(),
            SessionQueryCallable(this, stmt, 1)
        ) as SessionEntity?
    }

    fun observeLatestSessionByType(type: SessionType): l_2<SessionEntity?> {
        val stmt = i0_2.c(
            1,
            "\n" +
                "            SELECT * FROM session\n" +
                "            WHERE session_type == ?\n" +
                "            ORDER BY start_time DESC LIMIT 1\n" +
                "        "
        )
        stmt.f(1, sessionTypeToString(sessionType = type))

        @Suppress("UNCHECKED_CAST")
        return AppUtils.createTableFlow(
            db,
            tableNames = arrayOf("event", "session"),
            computeFunction = SessionQueryCallable(this, stmt, 4)
        ) as l_2<SessionEntity?>
    }

    fun loadEventsBySessionIds(
        sessionEventsMap: j_2<ArrayList<EventEntity>>,
    ) {

        // An empty map returns early, so no statement with an empty IN () is ever built.
        if (sessionEventsMap.h() == 0) return

        // Too many keys for a single statement: load them chunk by chunk.
        if (sessionEventsMap.h() > 999) {
            forEachLongMapChunk(sessionEventsMap, ChunkCallback(1, this))
            return
        }

        val count = sessionEventsMap.h()

        val sqlBuilder = ReflectionFactory.newStringBuilder(
            "SELECT `id`,`session_id`,`timestamp`,`type` FROM `event` WHERE `session_id` IN ("
        )

        a_2.p(sqlBuilder, count)

        sqlBuilder.append(")")

        val stmt = i0_2.c(count, sqlBuilder.toString())

        // Placeholders are numbered from 1, so idx runs one ahead of i.
        var idx = 1
        for (i in 0 until sessionEventsMap.h()) {
            stmt.l(idx, sessionEventsMap.f(i))
            idx++
        }

        val cursor = copyCursorWithoutWindow(db, stmt, false)


        cursor.use { c ->
            // Find the session_id column index to match to the list
            val sessionIdIndex = k_2.q(c, "session_id")
            // Without a session_id column nothing is added, and use still closes the cursor.
            if (sessionIdIndex == -1) return

            // Columns are read by position in the SELECT order: id, session_id, timestamp, type.
            // An unknown type string throws and ends the load, and rows already added stay in
            // their lists.
            while (c.moveToNext()) {
                val sessionId = c.getLong(sessionIdIndex)
                // Rows whose session id gives null here are skipped.
                val list = sessionEventsMap.e(sessionId, null) ?: continue

                // Build the event
                list.add(
                    EventEntity(
                        id = c.getLong(0),
                        sessionId = c.getLong(1),
                        timestamp = c.getLong(2),
                        type = when (val raw = c.getString(3)) {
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

    companion object {
        /**
         * Only the exact, case-sensitive strings are accepted. Anything else throws.
         */
        fun parseSessionType(sessionDao: SessionDao2, value: String): SessionType {
            return when (value) {
                "NAVIGATION" -> SessionType.NAVIGATION
                "CONTRIBUTION" -> SessionType.CONTRIBUTION
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }

        /**
         * This must list the same strings that parseSessionType accepts, or stored values will not
         * read back.
         */
        fun sessionTypeToString(sessionType: SessionType): String = when (sessionType) {
            SessionType.NAVIGATION -> "NAVIGATION"
            SessionType.CONTRIBUTION -> "CONTRIBUTION"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $sessionType")
        }
    }

    val insertAdapter =
        SessionInsertAdapter(this, db, 13)
    val navigationSessionAdapter = SessionUpdateQuery(
        db = db,
        ordering = 0
    )

    val updateEndTimeStatement = SessionUpdateQuery(
        db = db,
        ordering = 1
    )

    init {
        // Built like the other statements but never kept.
        SessionUpdateQuery(db = db, ordering = 2)
    }

    val contributionSessionAdapter =
        SessionUpdateQuery(db = db, ordering = 3)
}
