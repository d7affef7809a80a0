package app.creation

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The update statements of [SqliteCreationDataSource], one per [type]: 0 sets the sport, 1 the
 * title, 2 the description and 3 deletes the completion. The value is bound at 1 and the id last.
 */
class CreationQueryStatement(database: RoomDatabase, val type: Int) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = when (type) {
        0 -> "UPDATE creation_completion SET sport_type = ? WHERE id = ?"
        1 -> "UPDATE creation_completion SET title = ? WHERE id = ?"
        2 -> "UPDATE creation_completion SET description = ? WHERE id = ?"
        else -> "DELETE FROM creation_completion WHERE id = ?"
    }
}
