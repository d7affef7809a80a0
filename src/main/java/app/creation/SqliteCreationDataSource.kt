/*
 * Implements CreationDataSource over a Room database for creation completions and their photos.
 * The suspending methods wrap their work in Callables run by CoroutinesRoom.execute, and each
 * Callable opens and ends a transaction around an adapter or a shared update statement. getById
 * instead hands reading to a CreationLoader of type 1. The class is also the owner that
 * CreationLoader and CreationWriter cast to, exposing its database, adapters, photo loader and
 * enum converters. SportType and SyncState are stored as their exact constant names and read back
 * by matching those names.
 */
package app.creation

import apm.network.NetworkDeleteAdapter
import apm.network.NetworkInsertAdapter
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import app.anr2.LruCache2
import androidx.collection.LongSparseArray
import android.os.CancellationSignal
import java.util.concurrent.Callable
import solrizo.SolriZoEntity
import solrizo.SolriZoPhotoEntity
import solrizo.SolriZoStatus
import solrizo.SolriZoWithPhotosEntity
import solrizo.SportType
import solrizo.SyncState

/**
 * Data source for creation completions stored in the database.
 *
 * It holds the adapters and statements working on the creation tables, and maps [SportType] and
 * [SyncState] to and from the strings stored in their columns.
 */
class SqliteCreationDataSource(val database: RoomDatabase) : CreationDataSource {

    val photoCache = com.instabug.survey.e_2()
    /**
     * CreationLoader calls toDuration on photoPool to read the duration column.
     */
    val photoPool = LruCache2(13)

    val insertAdapter = NetworkInsertAdapter(this, database, 7)

    val deleteAdapter = NetworkDeleteAdapter(this, database, 1)

    /**
     * These are shared update statements told apart only by the index passed in; the first three
     * back updateSportType, updateTitle and updateDescription through runUpdate.
     */
    val firstQueryStatement = CreationQueryStatement(database, 0)
    val secondQueryStatement = CreationQueryStatement(database, 1)
    val thirdQueryStatement = CreationQueryStatement(database, 2)
    val fourthQueryStatement = CreationQueryStatement(database, 3)


    /**
     * Writes each constant's exact name, which stringToSportType reads back; the two mappings must
     * stay in step, or stored rows become unreadable.
     */
    fun sportTypeToString(_value: SportType): String {
        return when (_value) {
            SportType.HIKING -> "HIKING"
            SportType.CYCLING -> "CYCLING"
            SportType.HYBRID_BIKE -> "HYBRID_BIKE"
            SportType.MOUNTAIN_BIKE -> "MOUNTAIN_BIKE"
            SportType.ROAD_BIKE -> "ROAD_BIKE"
            SportType.GRAVEL -> "GRAVEL"
            SportType.SNOWSHOEING -> "SNOWSHOEING"
            SportType.SKI_TOURING -> "SKI_TOURING"
            SportType.OTHER -> "OTHER"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $_value")
        }
    }

    fun stringToSportType(value: String): SportType {
        return when (value) {
            "HIKING" -> SportType.HIKING
            "CYCLING" -> SportType.CYCLING
            "HYBRID_BIKE" -> SportType.HYBRID_BIKE
            "MOUNTAIN_BIKE" -> SportType.MOUNTAIN_BIKE
            "ROAD_BIKE" -> SportType.ROAD_BIKE
            "GRAVEL" -> SportType.GRAVEL
            "SNOWSHOEING" -> SportType.SNOWSHOEING
            "SKI_TOURING" -> SportType.SKI_TOURING
            "OTHER" -> SportType.OTHER
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }

    fun stateToString(_value: SyncState): String {
        return when (_value) {
            SyncState.TO_COMPLETE -> "TO_COMPLETE"
            SyncState.SYNCHRONISATION -> "SYNCHRONISATION"
            SyncState.RETRY -> "RETRY"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $_value")
        }
    }

    /**
     * Only the three names written by stateToString round-trip; the match is exact and
     * case-sensitive.
     */
    fun stringToState(value: String): SyncState {
        return when (value) {
            "TO_COMPLETE" -> SyncState.TO_COMPLETE
            "SYNCHRONISATION" -> SyncState.SYNCHRONISATION
            "RETRY" -> SyncState.RETRY
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }



    /**
     * Loads the photos of the creations whose ids are the keys of [map] and adds each photo to the
     * list stored under its creation id. Maps with more than 999 keys are loaded in chunks.
     */
    fun loadPhotos(map: LongSparseArray<ArrayList<SolriZoPhotoEntity>?>) {
        // An empty map returns at once without a query, which happens when CreationLoader's cursor
        // has no rows.
        if (map.size() == 0) {
            return
        } else if (map.size() > 999) {
            recursiveFetchLongSparseArray(map, true, ChunkLoader(0, this))
            return
        } else {
            // With keys 5 and 8 the SQL ends in IN (?,?), and positions 1 and 2 bind 5 and 8 in
            // the map's key order.
            val _sb = StringBuilder("SELECT `id`,`creation_completion_id`,`uri` FROM `creation_completion_photo` WHERE `creation_completion_id` IN (")
            val _inputSize = map.size()
            appendPlaceholders(_sb, _inputSize)
            _sb.append(")")
            val _sql = _sb.toString()
            val _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize)
            var _argIndex = 1
            for (i in 0 until map.size()) {
                _stmt.bindLong(_argIndex, map.keyAt(i))
                _argIndex++
            }
            val _cursor = query(database, _stmt, false)
            try {
                val _itemKeyIndex = getColumnIndex(_cursor, "creation_completion_id")
                // If the cursor lacks the key column, the lists are left as they were, empty for a
                // fresh map, and the finally still closes the cursor.
                if (_itemKeyIndex == -1) {
                    return
                }
                // These fixed indexes follow the column order of the SELECT above: id,
                // creation_completion_id, uri.
                val _cursorIndexOfId = 0
                val _cursorIndexOfSolriZoId = 1
                val _cursorIndexOfUri = 2
                while (_cursor.moveToNext()) {
                    val _key = _cursor.getLong(_itemKeyIndex)
                    val _tmpRelation = map.get(
                        _key,
                        null
                    )
                    // A key that is absent from the map, or stored with a null list, is skipped
                    // instead of creating a new entry.
                    if (_tmpRelation != null) {
                        // A NULL uri is passed as null; the constructor takes uri first, then the
                        // photo id and the creation id.
                        val _item_1: SolriZoPhotoEntity = SolriZoPhotoEntity(
                            if (_cursor.isNull(_cursorIndexOfUri)) null else _cursor.getString(_cursorIndexOfUri),
                            _cursor.getLong(_cursorIndexOfId),
                            _cursor.getLong(_cursorIndexOfSolriZoId)
                        )
                        _tmpRelation.add(_item_1)
                    }
                }
            } finally {
                _cursor.close()
            }
        }
    }

    /**
     * The true argument asks CoroutinesRoom to run the block as a transaction; the block also
     * begins its own transaction and returns the new row id from insertAdapter.
     */
    override suspend fun saveSolriZo(solriZoEntity: SolriZoEntity): Long =
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                val id = insertAdapter.insertAndReturnId(solriZoEntity)
                database.setTransactionSuccessful()
                id
            } finally {
                database.endTransaction()
            }
        })

    override suspend fun getById(id: Long): SolriZoWithPhotosEntity? {
        // The single placeholder is bound to id at index 1 before the loader runs.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM creation_completion WHERE id = ?", 1)
        statement.bindLong(1, id)
        // Loader type 1 releases the statement once read.
        return CoroutinesRoom.execute(database, true, CancellationSignal(), CreationLoader(this, statement, 1))
            as SolriZoWithPhotosEntity?
    }

    override suspend fun updateSportType(routeId: Long, sportType: SportType) =
        runUpdate(firstQueryStatement, sportTypeToString(sportType), routeId)

    override suspend fun updateTitle(routeId: Long, title: String) =
        runUpdate(secondQueryStatement, title, routeId)

    override suspend fun updateDescription(routeId: Long, description: String) =
        runUpdate(thirdQueryStatement, description, routeId)

    /**
     * Hands the status to deleteAdapter in its own transaction, the same work CreationWriter does
     * for type 2.
     */
    override suspend fun upsertCompletion(status: SolriZoStatus) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                deleteAdapter.handle(status)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /** Binds [value] and [id] to [query] and runs it in a transaction. */
    private suspend fun runUpdate(query: CreationQueryStatement, value: String, id: Long) {
        CoroutinesRoom.execute(database, true, Callable {
            // The statement comes from a shared holder, so it is released in the outer finally
            // whatever happens, which lets later updates reuse it.
            val statement = query.acquire()
            // Position 1 always takes the string and position 2 the row id, so updateTitle(42,
            // "Trail") binds 1 to Trail and 2 to 42.
            statement.bindString(1, value)
            statement.bindLong(2, id)
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                query.release(statement)
            }
        })
    }
}
