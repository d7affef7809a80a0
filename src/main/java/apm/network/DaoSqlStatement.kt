package apm.network

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Reusable delete statement of the route tables, picked by [type], owned by [dao]. Type 3 deletes
 * the `route` row of one route and type 4 its `route_sheet` row (the route id is bound at index 1);
 * the sheet's images go with it.
 */
class DaoSqlStatement(
    val dao: Any,
    database: RoomDatabase,
    val type: Int
) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = when (type) {
        3 -> "DELETE FROM `route` WHERE `route_id` = ?"
        4 -> "DELETE FROM `route_sheet` WHERE `route_id` = ?"
        else -> throw IllegalArgumentException("No statement for type $type")
    }
}
