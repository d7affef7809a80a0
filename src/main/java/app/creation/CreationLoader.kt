/*
 * Reads creation completion rows from a Room cursor into SolriZoEntity objects, paired with their
 * photos for some reads, as a Callable whose type picks the read. Types 0 and 1 return the first
 * row with photos, and any other type returns every row without photos. The caller supplies an
 * already bound RoomSQLiteQuery and the SqliteCreationDataSource that owns the database, the photo
 * loader and the string-to-enum converters. For the photo reads the cursor is walked twice: once
 * to collect ids, which loadPhotos fills with photo lists, and again to build the result. Who
 * releases the query depends on type: loadCreationFromSession releases it itself, and finalize
 * releases it for types 0 and 2.
 */
package app.creation

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.collection.LongSparseArray
import solrizo.SolriZoEntity
import solrizo.SolriZoPhotoEntity
import solrizo.SolriZoWithPhotosEntity
import solrizo.SportType
import solrizo.SyncState
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant
import java.util.concurrent.Callable

/**
 * Custom [Callable] to load [SolriZoWithPhotosEntity] entities.
 */
class CreationLoader(
    val dao: SqliteCreationDataSource,
    val statement: RoomSQLiteQuery,
    val type: Int // Our switch case
) : Callable<Any?> {
    /**
     * Types 0 and 1 differ only in when the statement is released; any value other than 0 or 1,
     * not only 2, loads the full list.
     */
    override fun call(): Any? = when (type) {
        0 -> loadCreation()
        1 -> loadCreationFromSession()
        else -> loadCreations()
    }

    /**
     * Loads the first matching creation with its photos. The query is released by [finalize].
     */
    private fun loadCreation(): SolriZoWithPhotosEntity? {
        // Passing true allows Room's query to copy the cursor before it is read; the finally below
        // closes it whether or not mapping throws.
        val _cursor = query(dao.database, statement, true)
        try {
            // Columns are looked up by name once, so a query that does not select all nine columns
            // throws here before any row is read.
            val columnIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val columnIndexOfSessionId = getColumnIndexOrThrow(_cursor, "sessionId")
            val columnIndexOfCreationDate = getColumnIndexOrThrow(_cursor, "creation_date")
            val columnIndexOfSportType = getColumnIndexOrThrow(_cursor, "sport_type")
            val columnIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
            val columnIndexOfDescription = getColumnIndexOrThrow(_cursor, "description")
            val columnIndexOfDuration = getColumnIndexOrThrow(_cursor, "duration")
            val columnIndexOfLengthInMeters = getColumnIndexOrThrow(_cursor, "length_in_meters")
            val columnIndexOfState = getColumnIndexOrThrow(_cursor, "state")
            // Maps each creation id to an empty photo list; keys stay unique, so two rows with id
            // 5 give one entry.
            val _collectionItem = LongSparseArray<ArrayList<SolriZoPhotoEntity>?>()
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getLong(columnIndexOfId)
                if (!_collectionItem.containsKey(_tmpKey)) {
                    _collectionItem.put(_tmpKey, ArrayList())
                }
            }
            // Rewinds to before the first row so the cursor can be read again after the photo
            // query; moveToFirst below then lands on row 0.
            _cursor.moveToPosition(-1)
            // Fills each list in place with the photos whose creation_completion_id matches its
            // key; photos are fetched for every id in the cursor, although only the first row
            // becomes the result.
            dao.loadPhotos(_collectionItem)
            // An empty cursor gives null; otherwise only row 0 is mapped, so with rows for ids 5
            // and 8 the result is creation 5 with its photo list.
            val _item: SolriZoWithPhotosEntity?
            if (_cursor.moveToFirst()) {
                val tmpId: Long
                tmpId = _cursor.getLong(columnIndexOfId)
                val tmpSessionId: Long?
                if (_cursor.isNull(columnIndexOfSessionId)) {
                    tmpSessionId = null
                } else {
                    tmpSessionId = _cursor.getLong(columnIndexOfSessionId)
                }
                val tmpCreationDate: Instant
                val _tmp: String?
                _tmp = if (_cursor.isNull(columnIndexOfCreationDate)) null else _cursor.getString(columnIndexOfCreationDate)
                // A NULL creation_date fails on the !! with a NullPointerException, and text that
                // Instant.parse cannot read throws from parse, so this column must hold an
                // ISO-8601 instant string.
                tmpCreationDate = _tmp?.let { Instant.parse(it) }!!
                val tmpSportType: SportType?
                val _tmp_1: String?
                _tmp_1 = if (_cursor.isNull(columnIndexOfSportType)) null else _cursor.getString(columnIndexOfSportType)
                // A NULL sport_type stays null, while a non-null name outside the nine SportType
                // strings makes stringToSportType throw IllegalArgumentException.
                tmpSportType = _tmp_1?.let { dao.stringToSportType(it) }
                val tmpTitle: String?
                if (_cursor.isNull(columnIndexOfTitle)) {
                    tmpTitle = null
                } else {
                    tmpTitle = _cursor.getString(columnIndexOfTitle)
                }
                val tmpDescription: String?
                if (_cursor.isNull(columnIndexOfDescription)) {
                    tmpDescription = null
                } else {
                    tmpDescription = _cursor.getString(columnIndexOfDescription)
                }
                val tmpDuration: DateTimePeriod?
                val _tmp_2: String?
                _tmp_2 = if (_cursor.isNull(columnIndexOfDuration)) null else _cursor.getString(columnIndexOfDuration)
                // The duration string, or null when the column is NULL, is turned into a
                // DateTimePeriod by photoPool.toDuration; the null case is passed on rather than
                // handled here.
                tmpDuration = dao.photoPool.toDuration(_tmp_2)
                val tmpLengthInMeters: Int
                tmpLengthInMeters = _cursor.getInt(columnIndexOfLengthInMeters)
                val tmpState: SyncState
                // state is read without a null check, and stringToState accepts only TO_COMPLETE,
                // SYNCHRONISATION or RETRY; any other text throws IllegalArgumentException.
                tmpState = dao.stringToState(_cursor.getString(columnIndexOfState))
                // The photo list is looked up by the same id gathered in the first pass, so it is
                // the list loadPhotos filled, empty when the creation has no photos.
                _item = SolriZoWithPhotosEntity(
                    SolriZoEntity(
                        tmpId,
                        tmpSessionId,
                        tmpCreationDate,
                        tmpSportType,
                        tmpTitle,
                        tmpDescription,
                        tmpDuration,
                        tmpLengthInMeters,
                        tmpState
                    ),
                    _collectionItem.get(_cursor.getLong(columnIndexOfId), null)
                )
            } else {
                _item = null
            }
            return _item
        } finally {
            // Only the cursor is closed here; the statement stays acquired until finalize runs for
            // type 0.
            _cursor.close()
        }
    }

    /**
     * Loads the first matching creation with its photos and releases the query afterwards.
     */
    private fun loadCreationFromSession(): SolriZoWithPhotosEntity? {
        // The mapping is identical to loadCreation. The only difference is the release in the
        // finally, which is why getById, using type 1, returns its statement to Room's pool
        // straight after the read.
        val _cursor = query(dao.database, statement, true)
        try {
            val columnIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val columnIndexOfSessionId = getColumnIndexOrThrow(_cursor, "sessionId")
            val columnIndexOfCreationDate = getColumnIndexOrThrow(_cursor, "creation_date")
            val columnIndexOfSportType = getColumnIndexOrThrow(_cursor, "sport_type")
            val columnIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
            val columnIndexOfDescription = getColumnIndexOrThrow(_cursor, "description")
            val columnIndexOfDuration = getColumnIndexOrThrow(_cursor, "duration")
            val columnIndexOfLengthInMeters = getColumnIndexOrThrow(_cursor, "length_in_meters")
            val columnIndexOfState = getColumnIndexOrThrow(_cursor, "state")
            val _collectionItem = LongSparseArray<ArrayList<SolriZoPhotoEntity>?>()
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getLong(columnIndexOfId)
                if (!_collectionItem.containsKey(_tmpKey)) {
                    _collectionItem.put(_tmpKey, ArrayList())
                }
            }
            _cursor.moveToPosition(-1)
            dao.loadPhotos(_collectionItem)
            val _item: SolriZoWithPhotosEntity?
            if (_cursor.moveToFirst()) {
                val tmpId: Long
                tmpId = _cursor.getLong(columnIndexOfId)
                val tmpSessionId: Long?
                if (_cursor.isNull(columnIndexOfSessionId)) {
                    tmpSessionId = null
                } else {
                    tmpSessionId = _cursor.getLong(columnIndexOfSessionId)
                }
                val tmpCreationDate: Instant
                val _tmp: String?
                _tmp = if (_cursor.isNull(columnIndexOfCreationDate)) null else _cursor.getString(columnIndexOfCreationDate)
                tmpCreationDate = _tmp?.let { Instant.parse(it) }!!
                val tmpSportType: SportType?
                val _tmp_1: String?
                _tmp_1 = if (_cursor.isNull(columnIndexOfSportType)) null else _cursor.getString(columnIndexOfSportType)
                tmpSportType = _tmp_1?.let { dao.stringToSportType(it) }
                val tmpTitle: String?
                if (_cursor.isNull(columnIndexOfTitle)) {
                    tmpTitle = null
                } else {
                    tmpTitle = _cursor.getString(columnIndexOfTitle)
                }
                val tmpDescription: String?
                if (_cursor.isNull(columnIndexOfDescription)) {
                    tmpDescription = null
                } else {
                    tmpDescription = _cursor.getString(columnIndexOfDescription)
                }
                val tmpDuration: DateTimePeriod?
                val _tmp_2: String?
                _tmp_2 = if (_cursor.isNull(columnIndexOfDuration)) null else _cursor.getString(columnIndexOfDuration)
                tmpDuration = dao.photoPool.toDuration(_tmp_2)
                val tmpLengthInMeters: Int
                tmpLengthInMeters = _cursor.getInt(columnIndexOfLengthInMeters)
                val tmpState: SyncState
                tmpState = dao.stringToState(_cursor.getString(columnIndexOfState))
                _item = SolriZoWithPhotosEntity(
                    SolriZoEntity(
                        tmpId,
                        tmpSessionId,
                        tmpCreationDate,
                        tmpSportType,
                        tmpTitle,
                        tmpDescription,
                        tmpDuration,
                        tmpLengthInMeters,
                        tmpState
                    ),
                    _collectionItem.get(_cursor.getLong(columnIndexOfId), null)
                )
            } else {
                _item = null
            }
            return _item
        } finally {
            _cursor.close()
            // Release comes after close, so the query goes back to Room's pool only once the
            // cursor built from it is closed; this also runs when mapping throws.
            statement.release()
        }
    }

    /**
     * Loads all matching creations, without their photos.
     */
    private fun loadCreations(): ArrayList<SolriZoEntity> {
        // No cursor copy is requested here because the rows are read in one forward pass with no
        // nested photo query.
        val _cursor = query(dao.database, statement, false)
        try {
            val columnIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val columnIndexOfSessionId = getColumnIndexOrThrow(_cursor, "sessionId")
            val columnIndexOfCreationDate = getColumnIndexOrThrow(_cursor, "creation_date")
            val columnIndexOfSportType = getColumnIndexOrThrow(_cursor, "sport_type")
            val columnIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
            val columnIndexOfDescription = getColumnIndexOrThrow(_cursor, "description")
            val columnIndexOfDuration = getColumnIndexOrThrow(_cursor, "duration")
            val columnIndexOfLengthInMeters = getColumnIndexOrThrow(_cursor, "length_in_meters")
            val columnIndexOfState = getColumnIndexOrThrow(_cursor, "state")
            // The capacity is the row count, so the list never grows; an empty cursor returns an
            // empty list, never null.
            val _result = ArrayList<SolriZoEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                val tmpId: Long
                tmpId = _cursor.getLong(columnIndexOfId)
                val tmpSessionId: Long?
                if (_cursor.isNull(columnIndexOfSessionId)) {
                    tmpSessionId = null
                } else {
                    tmpSessionId = _cursor.getLong(columnIndexOfSessionId)
                }
                val tmpCreationDate: Instant
                val _tmp: String?
                _tmp = if (_cursor.isNull(columnIndexOfCreationDate)) null else _cursor.getString(columnIndexOfCreationDate)
                // The same NULL and parse rules as in loadCreation apply to every row, so one bad
                // row aborts the whole list.
                tmpCreationDate = _tmp?.let { Instant.parse(it) }!!
                val tmpSportType: SportType?
                val _tmp_1: String?
                _tmp_1 = if (_cursor.isNull(columnIndexOfSportType)) null else _cursor.getString(columnIndexOfSportType)
                tmpSportType = _tmp_1?.let { dao.stringToSportType(it) }
                val tmpTitle: String?
                if (_cursor.isNull(columnIndexOfTitle)) {
                    tmpTitle = null
                } else {
                    tmpTitle = _cursor.getString(columnIndexOfTitle)
                }
                val tmpDescription: String?
                if (_cursor.isNull(columnIndexOfDescription)) {
                    tmpDescription = null
                } else {
                    tmpDescription = _cursor.getString(columnIndexOfDescription)
                }
                val tmpDuration: DateTimePeriod?
                val _tmp_2: String?
                _tmp_2 = if (_cursor.isNull(columnIndexOfDuration)) null else _cursor.getString(columnIndexOfDuration)
                tmpDuration = dao.photoPool.toDuration(_tmp_2)
                val tmpLengthInMeters: Int
                tmpLengthInMeters = _cursor.getInt(columnIndexOfLengthInMeters)
                val tmpState: SyncState
                tmpState = dao.stringToState(_cursor.getString(columnIndexOfState))
                // Rows are added in cursor order, so the list keeps the query's row order.
                _result.add(
                    SolriZoEntity(
                        tmpId,
                        tmpSessionId,
                        tmpCreationDate,
                        tmpSportType,
                        tmpTitle,
                        tmpDescription,
                        tmpDuration,
                        tmpLengthInMeters,
                        tmpState
                    )
                )
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    /**
     * Releases the statement for types 0 and 2 when the loader is garbage collected. Type 1 is
     * skipped because loadCreationFromSession has already released it, and other values release
     * nothing.
     */
    protected fun finalize() {
        when (type) {
            0 -> {
                statement.release()
            }

            2 -> {
                statement.release()
            }
            // No action needed for other cases
        }
    }
}
