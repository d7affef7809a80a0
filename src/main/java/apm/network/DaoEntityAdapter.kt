package apm.network

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.download4.RouteDownloadEntity
import app.route2.LorreRenDatabaseHelper

/**
 * Insertion adapter of the route DAO, the table picked by [type]. Type 10 writes a
 * [RouteDownloadEntity] (the route file of a download) into `route`; an id of 0 lets the database
 * make the key.
 */
class DaoEntityAdapter(
    val dao: LorreRenDatabaseHelper,
    database: RoomDatabase,
    val type: Int
) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String = when (type) {
        10 -> "INSERT OR REPLACE INTO `route` (`route_download_id`,`route_id`,`file_path`) VALUES (nullif(?, 0),?,?)"
        else -> throw IllegalArgumentException("No insert statement for type $type")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val route = entity as RouteDownloadEntity
        statement.bindLong(1, route.routeDownloadId)
        val routeId = route.routeId
        if (routeId == null) statement.bindNull(2) else statement.bindString(2, routeId)
        val filePath = route.filePath
        if (filePath == null) statement.bindNull(3) else statement.bindString(3, filePath)
    }
}
