package app.flow3

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.cache.store.GpxExporter
import app.cache.store.readRecordRows
import app.flow2.PartitionedFlow
import app.tracking.entity.RecordEntity
import app.tracking.entity.SessionWithEvents
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import java.util.concurrent.Callable

/**
 * For each session, the flow of its recorded positions, re-read whenever the `record` table
 * changes (the role of case 5 of [ViewModelSuspendLambda], the transformLatest step of
 * TrackingViewModel).
 */
class SessionRecordsStep(private val receiver: GpxExporter) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
                    val session = value as SessionWithEvents
                    val dao = receiver.recordDao
                    val sessionId = session.sessionEntity.id
                    val query = RoomSQLiteQuery.acquire(
                        "\n            SELECT * FROM record\n            WHERE session_id = ?\n            ORDER BY timestamp ASC\n        ",
                        1
                    )
                    // The query reads every record of one session in ascending timestamp order.
                    // Index 1 binds the single placeholder to the session id.
                    query.bindLong(1, sessionId)
                    val tables = arrayOf("record")
                    val records = CoroutinesRoom.createFlow(dao.database, false, tables, Callable { readRecords(dao.database, query) })
                    val partitioned = PartitionedFlow(records, 5)
                    collector.emitAll(partitioned)
    }

    /** The rows of [statement] as record entities; the statement stays open for the next read. */
    private fun readRecords(database: androidx.room.RoomDatabase, statement: RoomSQLiteQuery): List<RecordEntity> {
        val cursor = query(database, statement, false, null)
        try {
            return readRecordRows(cursor)
        } finally {
            cursor.close()
        }
    }
}
