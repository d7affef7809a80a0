package apm.network

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.route2.RouteDownloadDao
import download3.DownloadRequest

/**
 * Insertion adapter of the route-download DAO, the table picked by [type]. Type 9 writes a
 * [DownloadRequest] into `download`, replacing the row of the same route.
 */
class InsertionAdapter(
    val dao: RouteDownloadDao,
    database: RoomDatabase,
    val type: Int
) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String = when (type) {
        9 -> "INSERT OR REPLACE INTO `download` (`route_id`,`geometry`,`download_status`,`update_time`,`download_type`) VALUES (?,?,?,?,?)"
        else -> throw IllegalArgumentException("No insert statement for type $type")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val request = entity as DownloadRequest
        statement.bindString(1, request.routeId)
        statement.bindString(2, request.geometry)
        statement.bindString(3, RouteDownloadDao.statusToString(request.status))
        statement.bindLong(4, System.currentTimeMillis())
        statement.bindString(5, RouteDownloadDao.downloadTypeToString(request.downloadType))
    }
}
