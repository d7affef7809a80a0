package apm.network

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.route2.RouteDownloadDao
import download3.DownloadProgress

/**
 * Update adapter of the route-download DAO, the statement picked by [type]. Type 3 writes the
 * status and update time of a [DownloadProgress] into its `download` row.
 */
class DeletionOrUpdateAdapter(
    val dao: RouteDownloadDao,
    database: RoomDatabase,
    val type: Int
) : EntityDeletionOrUpdateAdapter<Any>(database) {

    override fun createQuery(): String = when (type) {
        3 -> "UPDATE OR ABORT `download` SET `route_id` = ?,`download_status` = ?,`update_time` = ? WHERE `route_id` = ?"
        else -> throw IllegalArgumentException("No update statement for type $type")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val progress = entity as DownloadProgress
        statement.bindString(1, progress.routeId)
        statement.bindString(2, RouteDownloadDao.statusToString(progress.status))
        statement.bindLong(3, progress.updateTime)
        statement.bindString(4, progress.routeId)
    }
}
