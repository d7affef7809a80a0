/*
 * Runs one Room operation picked by the integer type, casting owner to the DAO or helper that owns
 * the database and argument to the value that operation needs. call sorts the types into groups:
 * writes with no result go through runWrite and return Unit, single inserts go through
 * insertReturningId and return the new row id, type 3 returns a list of ids, and type 11 reads one
 * EventEntity. Each write begins a transaction, runs its statement, marks the transaction
 * successful and ends it in finally, so an exception leaves setTransactionSuccessful unreached and
 * the work rolled back. A type paired with the wrong owner or argument fails with
 * ClassCastException.
 */
package app.creation

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import app.download4.RouteDownloadEntity
import androidx.room.util.query
import app.route2.RouteDownloadDao
import app.route2.LorreRenDao
import app.route2.LorreRenDatabaseHelper
import app.session.store.EventDao
import app.session.store.SessionDao
import app.session.store.SessionDao2
import app.tracking.entity.EventEntity
import app.tracking.entity.EventType
import app.tracking.entity.RecordEntity
import app.tracking.entity.SessionEntity
import androidx.room.util.appendPlaceholders
import solrizo.SolriZoEntity
import solrizo.SolriZoStatus
import solrizo.SolriZoPhotoEntity
import download3.DownloadProgress
import download3.DownloadRequest
import lorreren.LorreRenDownloadEntity
import lorreren.LorreRenImageEntity
import java.util.concurrent.Callable

/**
 * Custom [Callable] running one database write, or one event query, chosen by [type].
 *
 * Each write runs in a transaction of the database owned by [owner].
 */

class CreationWriter(
    val type: Int,
    val owner: Any?,
    val argument: Any?
) : Callable<Any?> {

    /**
     * A type that is not listed, such as 13 or -1, falls through to insertReturningId and then to
     * its session insert, so owner must be a SessionDao2 in that case.
     */
    override fun call(): Any? {
        return when (type) {
            0 -> {  // RemoveCreations
                runWrite()
                Unit
            }
            1 -> {  // InsertSolriZoEntity
                insertReturningId()
            }
            2 -> {
                runWrite()
                Unit
            }
            3 -> {
                val _db = owner as CompletionPhotoDao
                _db.database.beginTransaction()
                try {
                    // Inserts the whole list in one transaction and returns the ids in list order;
                    // a failure on any photo rolls back the earlier inserts too.
                    val _result = _db.insertionAdapter.insertAndReturnIdsList(argument as List<SolriZoPhotoEntity>)
                    _db.database.setTransactionSuccessful()
                    _result
                } finally {
                    _db.database.endTransaction()
                }
            }
            4 -> {
                runWrite()
                Unit
            }
            5 -> {  // DownloadProgressAdapter
                runWrite()
                Unit
            }
            6 -> {
                runWrite()
                Unit
            }
            7 -> {  // AddRouteDownload
                runWrite()
                Unit
            }
            8 -> {  // AddLorreRenDownload
                insertReturningId()
            }
            9 -> {  // InsertLorreRenImages
                runWrite()
                Unit
            }
            10 -> { // InsertEventEntity
                insertReturningId()
            }
            11 -> { // LoadEventEntity
                val _db = (owner as EventDao).database
                val _statement: RoomSQLiteQuery = argument as RoomSQLiteQuery
                // Only one row is read in a forward pass, so no cursor copy is requested.
                val _cursor: Cursor = query(_db, _statement, false)
                try {
                    val _cursorIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfSessionId: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "session_id")
                    val _cursorIndexOfTimestamp: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "timestamp")
                    val _cursorIndexOfType: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "type")
                    // Only the first row is read; an empty cursor gives null.
                    val _result: EventEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpSessionId: Long
                        _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId)
                        val _tmpTimestampRaw: Long
                        _tmpTimestampRaw = _cursor.getLong(_cursorIndexOfTimestamp)
                        val _tmpType: EventType
                        val _tmp: String
                        _tmp = _cursor.getString(_cursorIndexOfType)
                        // The stored type must be exactly START, PAUSE or STOP; any other text,
                        // including a different case, throws IllegalArgumentException before an
                        // entity is built.
                        _tmpType = when (_tmp) {
                            "START" -> EventType.START
                            "PAUSE" -> EventType.PAUSE
                            "STOP" -> EventType.STOP
                            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp")
                        }
                        _result = EventEntity(
                            _tmpId,
                            _tmpSessionId,
                            _tmpTimestampRaw,
                            _tmpType
                        )
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _cursor.close()
                    // The statement is released here rather than by the caller, so the query
                    // passed as argument must not be reused after call.
                    _statement.release()
                }
            }
            12 -> {    // InsertRecEntity
                insertReturningId()
            }
            else -> {
                insertReturningId()
            }
        }
    }


    /**
     * Only types 0, 2, 4, 5, 6 and 7 have their own branch; every other type lands in the image
     * insert, which call reaches only for 9.
     */
    private fun runWrite() {
        when (type) {
            0 -> {
                // RemoveCreations
                val _stringBuilder: StringBuilder = StringBuilder("\n            DELETE FROM creation_completion\n            WHERE id IN(")
                val _inputSize: Int = (argument as List<Long?>).size
                appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                _stringBuilder.append("\n")
                _stringBuilder.append("        ")
                val _sql: String = _stringBuilder.toString()
                val _db = owner as SqliteCreationDataSource
                // These Room checks throw before the statement is compiled if the call runs on the
                // main thread or conflicts with a suspending transaction.
                _db.database.assertNotMainThread()
                _db.database.assertNotSuspendingTransaction()
                val _statement = _db.database.openHelper.writableDatabase.compileStatement(_sql)
                var _argIndex: Int = 1
                // Placeholders are numbered from 1, and a null id binds NULL. For [4, null, 9],
                // positions 1, 2 and 3 get 4, NULL and 9, and the NULL matches no row under IN.
                for (_item: Long? in argument as List<Long?>) {
                    if (_item == null) {
                        _statement.bindNull(_argIndex)
                    } else {
                        _statement.bindLong(_argIndex, _item)
                    }
                    _argIndex++
                }
                _db.database.beginTransaction()
                try {
                    // Binding happens before the transaction and only execution runs inside it, so
                    // a failed delete is rolled back.
                    _statement.executeUpdateDelete()
                    _db.database.setTransactionSuccessful()
                } finally {
                    _db.database.endTransaction()
                }
            }
            2 -> {
                val _db = owner as SqliteCreationDataSource
                _db.database.beginTransaction()
                try {
                    // This hands the status to deleteAdapter, the same work
                    // SqliteCreationDataSource.upsertCompletion does, run here as a standalone
                    // callable.
                    _db.deleteAdapter.handle(argument as SolriZoStatus)
                    _db.database.setTransactionSuccessful()
                } finally {
                    _db.database.endTransaction()
                }
            }
            4 -> {
                val _db = owner as RouteDownloadDao
                _db.database.beginTransaction()
                try {
                    _db.insertHelper.insert(argument as DownloadRequest)
                    _db.database.setTransactionSuccessful()
                } finally {
                    _db.database.endTransaction()
                }
            }
            5 -> {
                // DownloadProgressAdapter
                val _db = owner as RouteDownloadDao
                _db.database.beginTransaction()
                try {
                    _db.updateHelper.handle(argument as DownloadProgress)
                    _db.database.setTransactionSuccessful()
                } finally {
                    _db.database.endTransaction()
                }
            }
            6 -> {
                val _db = owner as RouteDownloadDao
                // The statement is shared through deleteHelper, so it is released in the outer
                // finally even if the transaction throws, which lets the next caller acquire it.
                val _stmt = _db.deleteHelper.acquire()
                var _argIndex = 1
                val _tmpRequestId = argument as String?
                if (_tmpRequestId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindString(_argIndex, _tmpRequestId)
                }
                try {
                    _db.database.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        _db.database.setTransactionSuccessful()
                    } finally {
                        _db.database.endTransaction()
                    }
                } finally {
                    _db.deleteHelper.release(_stmt)
                }
            }
            7 -> {
                // AddRouteDownload
                val _db = owner as LorreRenDatabaseHelper
                _db.database.beginTransaction()
                try {
                    _db.entityAdapter.insert(argument as RouteDownloadEntity)
                    _db.database.setTransactionSuccessful()
                } finally {
                    _db.database.endTransaction()
                }
            }
            else -> {
                // InsertLorreRenImages
                val _db = owner as LorreRenDao
                _db.database.beginTransaction()
                try {
                    val _adapter = _db.imageAdapter
                    val _entities = argument as Array<LorreRenImageEntity>
                    // One statement is acquired for the whole array and rebound for each entity,
                    // so three images cost one acquire and three executes, all committed together.
                    val _stmt = _adapter.acquire()
                    try {
                        for (_entity in _entities) {
                            _adapter.bind(_stmt, _entity)
                            _stmt.executeInsert()
                        }
                    } finally {
                        _adapter.release(_stmt)
                    }
                    _db.database.setTransactionSuccessful()
                } finally {
                    _db.database.endTransaction()
                }
            }
        }
    }

    /**
     * Dispatch uses the same type as call: 1, 8, 10 and 12 have branches, and any other value,
     * including those that call routes here from its else, inserts a SessionEntity through
     * SessionDao2.
     */
    private fun insertReturningId(): Long {
        return when (type) {
            1 -> {
                // InsertSolriZoEntity

                val _db = owner as SqliteCreationDataSource
                _db.database.beginTransaction()
                try {
                    val _result =  _db.insertAdapter.insertAndReturnId(argument as SolriZoEntity)
                    _db.database.setTransactionSuccessful()
                    // _result is the value of the try block and is returned after endTransaction
                    // in the finally has committed.
                    _result
                }finally {
                    _db.database.endTransaction()
                }
            }
            8 -> {
                // AddLorreRenDownload
                val _db = owner as LorreRenDao
                _db.database.beginTransaction()

                try {
                    val _result = _db.lorreRenAdapter.insertAndReturnId(argument as LorreRenDownloadEntity)
                    _db.database.setTransactionSuccessful()
                    _result
                } finally {
                    _db.database.endTransaction()
                }
            }
            10 -> {
                // InsertEventEntity
                val _db = owner as EventDao
                _db.database.beginTransaction()
                try {
                    val _result = _db.adapter.insertAndReturnId(argument as EventEntity)
                    _db.database.setTransactionSuccessful()
                    _result
                } finally {
                    _db.database.endTransaction()
                }
            }
            12 -> {
                // InsertRecEntity
                val _db = owner as SessionDao
                _db.database.beginTransaction()
                try {
                    val _result = _db.adapter.insertAndReturnId(argument as RecordEntity)
                    _db.database.setTransactionSuccessful()
                    _result
                } finally {
                    _db.database.endTransaction()
                }
            }
            else -> {
                // InsertSessionEntity
                val _db = owner as SessionDao2
                _db.database.beginTransaction()
                try {
                    val _result = _db.insertAdapter.insertAndReturnId(argument as SessionEntity)
                    _db.database.setTransactionSuccessful()
                    _result
                } finally {
                    _db.database.endTransaction()
                }
            }
        }
    }
}
