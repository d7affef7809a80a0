package app.creation

import apm.network.NetworkDeleteAdapter
import apm.network.NetworkInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.RelationUtil
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import app.anr2.LruCache2
import androidx.collection.LongSparseArray
import solrizo.SolriZoPhotoEntity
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
    val photoPool = LruCache2(13)

    val insertAdapter = NetworkInsertAdapter(this, database, 7)

    val deleteAdapter = NetworkDeleteAdapter(this, database, 1)

    val firstQueryStatement = CreationQueryStatement(database, 0)
    val secondQueryStatement = CreationQueryStatement(database, 1)
    val thirdQueryStatement = CreationQueryStatement(database, 2)
    val fourthQueryStatement = CreationQueryStatement(database, 3)


    /**
     * These strings are what the sport_type column stores. This and [stringToSportType] must stay
     * exact inverses, or saved rows stop reading back.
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

    /**
     * Same pairing for the state column. Only three states can be stored; any other value throws
     * on write.
     */
    fun stateToString(_value: SyncState): String {
        return when (_value) {
            SyncState.TO_COMPLETE -> "TO_COMPLETE"
            SyncState.SYNCHRONISATION -> "SYNCHRONISATION"
            SyncState.RETRY -> "RETRY"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $_value")
        }
    }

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
        // An empty map runs no query.
        if (map.size() == 0) {
            return
        } else if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, true, ChunkLoader(0, this))
            return
        } else {
            val _sb = StringBuilder("SELECT `id`,`creation_completion_id`,`uri` FROM `creation_completion_photo` WHERE `creation_completion_id` IN (")
            val _inputSize = map.size()
            StringUtil.appendPlaceholders(_sb, _inputSize)
            _sb.append(")")
            val _sql = _sb.toString()
            val _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize)
            var _argIndex = 1
            for (i in 0 until map.size()) {
                _stmt.bindLong(_argIndex, map.keyAt(i))
                _argIndex++
            }
            val _cursor = DBUtil.query(database, _stmt, false)
            try {
                val _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "creation_completion_id")
                // With -1 every photo list stays as it was.
                if (_itemKeyIndex == -1) {
                    return
                }
                // Fixed positions matching the column order of the SELECT above.
                val _cursorIndexOfId = 0
                val _cursorIndexOfSolriZoId = 1
                val _cursorIndexOfUri = 2
                while (_cursor.moveToNext()) {
                    val _key = _cursor.getLong(_itemKeyIndex)
                    val _tmpRelation = map.get(
                        _key,
                        null
                    )
                    // Rows whose creation id is not a key of the map are skipped; uri may be null.
                    if (_tmpRelation != null) {
                        val _item_1: SolriZoPhotoEntity = SolriZoPhotoEntity(
                            id = _cursor.getLong(_cursorIndexOfId),
                            solriZoId = _cursor.getLong(_cursorIndexOfSolriZoId),
                            uri = if (_cursor.isNull(_cursorIndexOfUri)) null else _cursor.getString(_cursorIndexOfUri)
                        )
                        _tmpRelation.add(_item_1)
                    }
                }
            } finally {
                _cursor.close()
            }
        }
    }
}
