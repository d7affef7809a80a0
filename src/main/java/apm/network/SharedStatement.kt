package apm.network

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.route2.RouteDownloadDao

/**
 * Reusable statement of the route-download DAO, picked by [type]. Type 2 deletes the `download`
 * row of one route (the route id is bound at index 1).
 */
class SharedStatement(
    val dao: RouteDownloadDao,
    database: RoomDatabase,
    val type: Int
) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = when (type) {
        2 -> "DELETE FROM `download` WHERE `route_id` = ?"
        else -> throw IllegalArgumentException("No statement for type $type")
    }
}
