/*
 * Reads downloaded-route data from a Room database and converts stored enum names to and from
 * DownloadStatus, DownloadType and SportType. getDownloadByRouteId binds a route id into a one-row
 * query on `download` and hands it to a RouteQuery of kind 0, which QueryExecutor runs with a
 * fresh CancellationSignal. RouteQuery calls back into loadRouteDownloads and loadRouteSheets, and
 * loadRouteSheets in turn calls loadSheetImages. The three loaders fill maps supplied by the
 * caller: the caller puts each key with a null value, and a loader replaces that value only when a
 * matching row exists, so unmatched keys stay null.
 */
package app.route2

import android.database.Cursor
import android.os.CancellationSignal
import apm.network.DeletionOrUpdateAdapter
import apm.network.InsertionAdapter
import apm.network.SharedStatement
import app.anr2.LruCache2
import androidx.room.RoomDatabase as Database
import androidx.room.RoomSQLiteQuery as RoomQuery
import kotlinx.serialization.json.Json
import app.profile.settings.CursorQueries
import androidx.collection.ArrayMap as KeyedArrayMap
import androidx.collection.LongSparseArray as LongKeyedArray
import kotlinx.serialization.builtins.ListSerializer
import com.instabug.survey.e_2
import coroutinedb.QueryExecutor
import download3.DownloadStatus
import download3.DownloadType
import androidx.room.util.getColumnIndex
import relations.ChunkedFetch
import app.download4.RouteDownloadEntity
import lorreren.DifficultyLevel
import lorreren.ElevationPointEntity
import lorreren.LorreRenDownloadEntity
import lorreren.LorreRenImageEntity
import lorreren.LorreRenWithImages
import lorreren.SportType
import sql.SqlPlaceholders
import text.TextBuilders

// Reads a text column, null when the column holds SQL NULL.
internal fun Cursor.getOrNull(index: Int): String? = if (isNull(index)) null else getString(index)

class RouteDownloadDao(@JvmField val database: Database) {
    @JvmField val cache = LruCache2(16)
    @JvmField val lock = e_2()
    @JvmField val insertHelper = InsertionAdapter(this, database, 9)
    @JvmField val updateHelper = DeletionOrUpdateAdapter(this, database, 3)
    @JvmField val deleteHelper = SharedStatement(this, database, 2)

    /** Runs [block] in one transaction of the download database (RegionDeleter's two steps). */
    fun withTransaction(block: () -> Unit) = database.runInTransaction(Runnable(block))

    // Each converter accepts only the exact upper-case name of a constant. Any other string throws
    // IllegalArgumentException, which aborts the whole query that is reading the row.
    companion object {
        @JvmStatic
        fun toDownloadStatus(dao: RouteDownloadDao, name: String): DownloadStatus = when (name) {
            "DOWNLOADING" -> DownloadStatus.DOWNLOADING
            "DELETING" -> DownloadStatus.DELETING
            "ERROR" -> DownloadStatus.ERROR
            "DONE" -> DownloadStatus.DONE
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $name")
        }

        @JvmStatic
        fun toDownloadType(dao: RouteDownloadDao, name: String): DownloadType = when (name) {
            "CACHE" -> DownloadType.CACHE
            "PERSISTENT" -> DownloadType.PERSISTENT
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $name")
        }

        @JvmStatic
        fun statusToString(status: DownloadStatus): String = when (status) {
            DownloadStatus.DOWNLOADING -> "DOWNLOADING"
            DownloadStatus.DELETING -> "DELETING"
            DownloadStatus.ERROR -> "ERROR"
            DownloadStatus.DONE -> "DONE"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $status")
        }

        @JvmStatic
        fun downloadTypeToString(type: DownloadType): String = when (type) {
            DownloadType.CACHE -> "CACHE"
            DownloadType.PERSISTENT -> "PERSISTENT"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $type")
        }

        // loadRouteSheets calls this for the `sport_type` column (index 9); for example
        // "ROAD_BIKE" maps to SportType.ROAD_BIKE.
        @JvmStatic
        fun toSportType(name: String): SportType = when (name) {
            "HIKING" -> SportType.HIKING
            "CYCLING" -> SportType.CYCLING
            "ROAD_BIKE" -> SportType.ROAD_BIKE
            "HYBRID_BIKE" -> SportType.HYBRID_BIKE
            "MOUNTAIN_BIKE" -> SportType.MOUNTAIN_BIKE
            "GRAVEL" -> SportType.GRAVEL
            "SKI_TOURING" -> SportType.SKI_TOURING
            "SNOWSHOEING" -> SportType.SNOWSHOEING
            "OTHER" -> SportType.OTHER
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $name")
        }
    }

    // Fills each key of map with the `route` row whose route_id equals it. Maps with more than 999
    // keys are handed to ChunkedFetch.forEachMapChunk, which calls this method again for each
    // chunk; 999 matches SQLite's traditional limit on bound parameters in one statement.
    fun loadRouteDownloads(map: KeyedArrayMap<String, RouteDownloadEntity?>) {
        val keySet = map.keys
        if (keySet.isEmpty()) return
        if (map.size > 999) {
            ChunkedFetch.forEachMapChunk(map) { chunk -> loadRouteDownloads(chunk) }
            return
        }
        // One placeholder is appended per key, and the keys are bound from index 1 in keySet
        // iteration order, because SQLite parameter indices start at 1.
        val sb = TextBuilders.newStringBuilder("SELECT `route_download_id`,`route_id`,`file_path` FROM `route` WHERE `route_id` IN (")
        val keyCount = keySet.size
        SqlPlaceholders.appendPlaceholders(sb, keyCount)
        sb.append(")")
        val statement = RoomQuery.acquire(sb.toString(), keyCount)
        var argIndex = 1
        for (key in keySet) {
            if (key == null) {
                statement.bindNull(argIndex)
            } else {
                statement.bindString(argIndex, key)
            }
            argIndex++
        }
        val cursor = CursorQueries.copyCursorWithoutWindow(database, statement, false)
        try {
            val keyIndex = getColumnIndex(cursor, "route_id")
            // If the cursor has no route_id column, the map is left unchanged; the finally block
            // still closes the cursor.
            if (keyIndex == -1) return
            while (cursor.moveToNext()) {
                val key = cursor.getOrNull(keyIndex)
                // Rows whose route_id was not requested are skipped. If two rows share a route_id,
                // the later row overwrites the earlier one.
                if (key != null && map.containsKey(key)) {
                    // Positions 0 to 2 follow the column order of the SELECT above, not the
                    // indices looked up by name.
                    val item = RouteDownloadEntity(
                        cursor.getLong(0),
                        cursor.getOrNull(1),
                        cursor.getOrNull(2)
                    )
                    map.put(key, item)
                }
            }
        } finally {
            cursor.close()
        }
    }

    // Fills each route-id key with its `route_sheet` row plus that sheet's images. It reads the
    // cursor twice: first to collect sheet ids, then, after the images have been loaded, to build
    // the entities.
    fun loadRouteSheets(map: KeyedArrayMap<String, LorreRenWithImages?>) {
        val keySet = map.keys
        if (keySet.isEmpty()) return
        if (map.size > 999) {
            ChunkedFetch.forEachMapChunk(map) { chunk -> loadRouteSheets(chunk) }
            return
        }
        val sb = TextBuilders.newStringBuilder("SELECT `route_sheet_download_id`,`route_id`,`title`,`short_description`,`long_description`,`city`,`postal_code`,`address`,`difficulty_level`,`sport_type`,`positive_uphill`,`sharing_link`,`reviews_count`,`length`,`creator_name`,`creator_avatar_url`,`estimated_duration`,`average_rating`,`elevation_profile` FROM `route_sheet` WHERE `route_id` IN (")
        val keyCount = keySet.size
        SqlPlaceholders.appendPlaceholders(sb, keyCount)
        sb.append(")")
        val statement = RoomQuery.acquire(sb.toString(), keyCount)
        var argIndex = 1
        for (key in keySet) {
            if (key == null) {
                statement.bindNull(argIndex)
            } else {
                statement.bindString(argIndex, key)
            }
            argIndex++
        }
        val cursor = CursorQueries.copyCursorWithoutWindow(database, statement, true)
        try {
            val keyIndex = getColumnIndex(cursor, "route_id")
            if (keyIndex == -1) return
            // The first pass seeds one empty list per distinct route_sheet_download_id. The
            // containsKey check stops a repeated id from replacing a list that already exists.
            val childMap = LongKeyedArray<ArrayList<LorreRenImageEntity>>()
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                if (!childMap.containsKey(id)) {
                    childMap.put(id, arrayListOf())
                }
            }
            // Rewinding to before the first row lets the second pass start again at row 0.
            cursor.moveToPosition(-1)
            // The images must be loaded before the entities are built, so that each
            // LorreRenWithImages receives an already filled list.
            loadSheetImages(childMap)
            while (cursor.moveToNext()) {
                val k = cursor.getOrNull(keyIndex)
                if (k != null && map.containsKey(k)) {
                    // The constructor arguments follow the SELECT column order. Integer columns
                    // are read with getInt, so a NULL there reads as 0, while average_rating (17)
                    // becomes null when the column is NULL.
                    val entity = LorreRenDownloadEntity(
                        cursor.getLong(0),
                        cursor.getOrNull(1),
                        cursor.getOrNull(2),
                        cursor.getOrNull(3),
                        cursor.getOrNull(4),
                        cursor.getOrNull(5),
                        cursor.getOrNull(6),
                        cursor.getOrNull(7),
                        when (val difficulty: String = cursor.getString(8)) {
                            "EASY" -> DifficultyLevel.EASY
                            "MEDIUM" -> DifficultyLevel.MEDIUM
                            "HARD" -> DifficultyLevel.HARD
                            "OTHER" -> DifficultyLevel.OTHER
                            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $difficulty")
                        },
                        toSportType(cursor.getString(9)),
                        cursor.getInt(10),
                        cursor.getOrNull(11),
                        cursor.getInt(12),
                        cursor.getInt(13),
                        cursor.getOrNull(14),
                        cursor.getOrNull(15),
                        this@RouteDownloadDao.cache.toDuration(cursor.getOrNull(16)),
                        if (cursor.isNull(17)) null else cursor.getDouble(17),
                        Json.decodeFromString(
                            ListSerializer(ElevationPointEntity.Companion.serializer() as kotlinx.serialization.KSerializer<ElevationPointEntity>),
                            cursor.getOrNull(18)!!
                        )
                    )
                    // Every sheet id was seeded in the first pass, so this finds a list, which is
                    // empty when the sheet has no images.
                    val images = childMap.get(cursor.getLong(0))
                    map.put(k, LorreRenWithImages(entity, images))
                }
            }
        } finally {
            cursor.close()
        }
    }

    // Appends `route_sheet_image` rows to the list stored under their route_sheet_download_id. It
    // uses the same 999-key chunking as the string-keyed loaders, here through
    // forEachLongMapChunk.
    fun loadSheetImages(map: LongKeyedArray<ArrayList<LorreRenImageEntity>>) {
        if (map.size() == 0) return
        if (map.size() > 999) {
            ChunkedFetch.forEachLongMapChunk(map) { chunk -> loadSheetImages(chunk) }
            return
        }
        val sb = TextBuilders.newStringBuilder("SELECT `image_id`,`route_sheet_download_id`,`url` FROM `route_sheet_image` WHERE `route_sheet_download_id` IN (")
        val total = map.size()
        SqlPlaceholders.appendPlaceholders(sb, total)
        sb.append(")")
        val statement = RoomQuery.acquire(sb.toString(), total)
        var argIndex = 1
        for (i in 0 until map.size()) {
            // keyAt walks the sparse array in index order, so parameter i+1 holds the key at index
            // i.
            statement.bindLong(argIndex, map.keyAt(i))
            argIndex++
        }
        val cursor = CursorQueries.copyCursorWithoutWindow(database, statement, false)
        try {
            val keyIndex = getColumnIndex(cursor, "route_sheet_download_id")
            if (keyIndex == -1) return
            while (cursor.moveToNext()) {
                // The parent id is read through its looked-up index, so only images whose parent
                // is present in map are added.
                val parentKey = cursor.getLong(keyIndex)
                val target = map.get(parentKey)
                if (target != null) {
                    val imageId = cursor.getLong(0)
                    val lorreRenDownloadId = cursor.getLong(1)
                    val url = cursor.getOrNull(2)
                    // The constructor takes the url first, then the image id, then the parent
                    // sheet id; this differs from the SELECT order.
                    target.add(
                        LorreRenImageEntity(
                            url,
                            imageId,
                            lorreRenDownloadId
                        )
                    )
                }
            }
        } finally {
            cursor.close()
        }
    }

    // Returns whatever RouteQuery kind 0 produces: a DownloadRelation for the first matching row,
    // or null when no row matches. RouteQuery releases the statement after it runs.
    suspend fun getDownloadByRouteId(routeId: String?): Any? {
        val statement = RoomQuery.acquire("SELECT * FROM download WHERE route_id = ? LIMIT 1", 1)
        if (routeId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, routeId)
        }
        return QueryExecutor.executeWithCancellation(
            database,
            CancellationSignal(),
            RouteQuery(this, statement, 0)
        )
    }
}
