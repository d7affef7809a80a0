/*
 * Runs one prepared Room statement as a Callable and maps its cursor according to kind. Kind 0
 * returns one DownloadRelation or null, and other kinds not listed return a list of them. Both
 * load related route and route_sheet data through the dao in a single batch before building
 * results. Kinds 1, 2 and 5 read a DownloadStatus, kind 3 reads a DownloadType, and kind 4 reads a
 * nullable string. Kinds 0 to 4 release the statement at the end of call; kind 5 keeps it and
 * releases it in finalize, as does kind 6.
 */
package app.route2

import androidx.room.RoomSQLiteQuery as RoomQuery
import app.profile.settings.CursorQueries
import androidx.collection.ArrayMap as KeyedArrayMap
import download3.DownloadEntity
import download3.DownloadStatus
import app.download3.DownloadRelation
import java.util.concurrent.Callable
import androidx.room.util.getColumnIndexOrThrow
import app.download4.RouteDownloadEntity
import lorreren.LorreRenWithImages

class RouteQuery(
    @JvmField val dao: RouteDownloadDao,
    @JvmField val statement: RoomQuery,
    @JvmField val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            0 -> {
                // In the first pass each non-null route_id is put into both maps with a null
                // value; duplicate ids collapse into a single key, so each related row is fetched
                // once.
                val c = CursorQueries.copyCursorWithoutWindow(dao.database, statement, true)
                try {
                    val iRouteId = getColumnIndexOrThrow(c, "route_id")
                    val iGeometry = getColumnIndexOrThrow(c, "geometry")
                    val iDownloadStatus = getColumnIndexOrThrow(c, "download_status")
                    val iUpdateTime = getColumnIndexOrThrow(c, "update_time")
                    val iDownloadType = getColumnIndexOrThrow(c, "download_type")

                    val routeDownloadMap = KeyedArrayMap<String, RouteDownloadEntity?>()
                    val lorreRenMap = KeyedArrayMap<String, LorreRenWithImages?>()
                    while (c.moveToNext()) {
                        val routeId = c.getOrNull(iRouteId)
                        if (routeId != null) routeDownloadMap[routeId] = null
                        // The route_id column is read a second time for the second map; both reads
                        // return the same value for the current row.
                        val routeId2 = c.getOrNull(iRouteId)
                        if (routeId2 != null) lorreRenMap[routeId2] = null
                    }
                    // Rewinding is needed because the result is built by a second walk over the
                    // same cursor.
                    c.moveToPosition(-1)

                    // After these two calls each key maps to its loaded row, or stays null when no
                    // related row exists.
                    dao.loadRouteDownloads(routeDownloadMap)
                    dao.loadRouteSheets(lorreRenMap)

                    // Only the first row is used, which fits the LIMIT 1 query built by
                    // getDownloadByRouteId. An empty cursor returns null.
                    return if (c.moveToFirst()) {
                        val routeId = c.getOrNull(iRouteId)
                        val geometry = c.getOrNull(iGeometry)
                        // A status or type string that the converters do not know throws
                        // IllegalArgumentException out of call.
                        val downloadStatus = RouteDownloadDao.toDownloadStatus(dao, c.getString(iDownloadStatus))
                        val updateTime = c.getLong(iUpdateTime)
                        val downloadType = RouteDownloadDao.toDownloadType(dao, c.getString(iDownloadType))
                        val download = DownloadEntity(routeId, geometry, downloadStatus, updateTime, downloadType)
                        val key = c.getOrNull(iRouteId)

                        // When route_id is NULL, both related entities are null; otherwise
                        // getOrDefault gives null for an id that has no match.
                        DownloadRelation(
                            download,
                            if (key != null) routeDownloadMap.getOrDefault(key, null) else null,
                            c.getOrNull(iRouteId)?.let { lorreRenMap.getOrDefault(it, null) }
                        )
                    } else null
                } finally {
                    c.close()
                    // Releasing the statement here means this instance is meant to run once.
                    statement.release()
                }
            }
            1 -> return queryStatus()
            2 -> return queryStatus()
            3 -> {
                val c = CursorQueries.copyCursorWithoutWindow(dao.database, statement, false)
                try {
                    // A missing row and a NULL value both give null, so the caller cannot tell the
                    // two cases apart.
                    return if (c.moveToFirst() && !c.isNull(0)) {
                        RouteDownloadDao.toDownloadType(dao, c.getString(0))
                    } else null
                } finally {
                    c.close()
                    statement.release()
                }
            }
            4 -> {
                val c = CursorQueries.copyCursorWithoutWindow(dao.database, statement, false)
                try {
                    // Returns the first column of the first row as text, or null.
                    return if (c.moveToFirst()) c.getOrNull(0) else null
                } finally {
                    c.close()
                    statement.release()
                }
            }
            5 -> return queryStatus()
            else -> {
                // Handles every other kind with the same batching as kind 0, but turns each row
                // into an element of a list.
                val c = CursorQueries.copyCursorWithoutWindow(dao.database, statement, true)
                try {
                    val iRouteId = getColumnIndexOrThrow(c, "route_id")
                    val iGeometry = getColumnIndexOrThrow(c, "geometry")
                    val iDownloadStatus = getColumnIndexOrThrow(c, "download_status")
                    val iUpdateTime = getColumnIndexOrThrow(c, "update_time")
                    val iDownloadType = getColumnIndexOrThrow(c, "download_type")

                    val routeDownloadMap = KeyedArrayMap<String, RouteDownloadEntity?>()
                    val lorreRenMap = KeyedArrayMap<String, LorreRenWithImages?>()
                    while (c.moveToNext()) {
                        val routeId = c.getOrNull(iRouteId)
                        if (routeId != null) routeDownloadMap[routeId] = null
                        val routeId2 = c.getOrNull(iRouteId)
                        if (routeId2 != null) lorreRenMap[routeId2] = null
                    }
                    c.moveToPosition(-1)

                    dao.loadRouteDownloads(routeDownloadMap)
                    dao.loadRouteSheets(lorreRenMap)

                    // The list is presized to the row count. An empty cursor returns an empty
                    // list, not null.
                    val result = ArrayList<DownloadRelation>(c.count)
                    while (c.moveToNext()) {
                        val routeId = c.getOrNull(iRouteId)
                        val geometry = c.getOrNull(iGeometry)
                        val downloadStatus = RouteDownloadDao.toDownloadStatus(dao, c.getString(iDownloadStatus))
                        val updateTime = c.getLong(iUpdateTime)
                        val downloadType = RouteDownloadDao.toDownloadType(dao, c.getString(iDownloadType))
                        val download = DownloadEntity(routeId, geometry, downloadStatus, updateTime, downloadType)
                        val key0 = c.getOrNull(iRouteId)

                        result.add(
                            DownloadRelation(
                                download,
                                if (key0 != null) routeDownloadMap.getOrDefault(key0, null) else null,
                                c.getOrNull(iRouteId)?.let { lorreRenMap.getOrDefault(it, null) }
                            )
                        )
                    }
                    return result
                } finally {
                    // The statement is not released here; kind 6 releases it in finalize.
                    c.close()
                }
            }
        }
    }

    /**
     * Runs when the object is garbage-collected, and releases the statement only for the kinds
     * that keep it across calls.
     */
    protected fun finalize() {
        when (kind) {
            5 -> statement.release()
            6 -> statement.release()
        }
    }

    /**
     * Shared by kinds 1, 2 and 5. It reads column 0 of the first row as a DownloadStatus, giving
     * null when there is no row or the value is NULL.
     */
    fun queryStatus(): DownloadStatus? {
        val c = CursorQueries.copyCursorWithoutWindow(dao.database, statement, false)
        try {
            return if (c.moveToFirst() && !c.isNull(0)) {
                RouteDownloadDao.toDownloadStatus(dao, c.getString(0))
            } else null
        } finally {
            c.close()
            // Kind 5 keeps its statement until finalize().
            if (kind == 1 || kind == 2) statement.release()
        }
    }
}
