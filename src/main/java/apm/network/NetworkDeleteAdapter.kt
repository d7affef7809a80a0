package apm.network

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.creation.SqliteCreationDataSource
import solrizo.SolriZoStatus

/**
 * Delete or update adapter of a DAO, the statement picked by [type]. Type 1 writes the sync state
 * of a [SolriZoStatus] into its `creation_completion` row.
 */
class NetworkDeleteAdapter(
    val dao: SqliteCreationDataSource,
    database: RoomDatabase,
    val type: Int
) : EntityDeletionOrUpdateAdapter<Any>(database) {

    override fun createQuery(): String = when (type) {
        1 -> "UPDATE OR ABORT `creation_completion` SET `id` = ?,`state` = ? WHERE `id` = ?"
        else -> throw IllegalArgumentException("No update statement for type $type")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val status = entity as SolriZoStatus
        statement.bindLong(1, status.id)
        statement.bindString(2, dao.stateToString(status.state))
        statement.bindLong(3, status.id)
    }
}
