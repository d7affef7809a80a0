/*
 * Reads and deletes recorded tracker sessions in the Room tracking database, running each call on
 * the injected dispatcher.
 */
package session.local

import androidx.room.withTransaction
import app.session.SessionDataSource
import app.tracking.entity.SessionWithEvents
import com.torrodex.outdoor.lib.tracker.impl.db.TrackerDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The recorded sessions as kept in the tracking [database].
 */
class LocalSessionDataSource(
    val database: TrackerDatabase,
    override val dispatcher: CoroutineDispatcher,
) : SessionDataSource {

    override suspend fun getSession(id: Long): SessionWithEvents? =
        withContext(dispatcher) { database.sessionDao2().getSessionById(id) }

    // The session row and its event rows go together, in one transaction.
    override suspend fun deleteSession(id: Long) = withContext(dispatcher) {
        database.withTransaction {
            val delete = database.sessionDao2().sessionStatement
            // The DAO's shared statement is borrowed here and must be released in finally, even
            // when the update throws.
            val statement = delete.acquire()
            try {
                statement.bindLong(1, id)
                statement.executeUpdateDelete()
            } finally {
                delete.release(statement)
            }
            // Runs raw SQL through the same open database inside withTransaction, so a failure in
            // either delete rolls back both.
            database.openHelper.writableDatabase.execSQL("DELETE FROM event WHERE session_id = ?", arrayOf<Any>(id))
        }
    }
}
