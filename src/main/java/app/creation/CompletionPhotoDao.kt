/*
 * Writes the photos of creation completions through Room. The two entity adapters and the shared
 * delete statement are each built once per DAO. Both suspend methods run with Room's
 * in-transaction flag and also open their own transaction. replacePhotos deletes by completion id
 * and then inserts, so the delete and the inserts commit or roll back together. deleteAll removes
 * rows by primary key.
 */
package app.creation

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import solrizo.SolriZoPhotoEntity
import java.util.concurrent.Callable

/**
 * Photos of the creation completions, table `creation_completion_photo`.
 */
class CompletionPhotoDao(val database: RoomDatabase) {

    val insertionAdapter = object : EntityInsertionAdapter<SolriZoPhotoEntity>(database) {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. An entity with
        // id 7 keeps 7, and the insert aborts if a row with id 7 already exists.
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `creation_completion_photo` (`id`,`creation_completion_id`,`uri`) VALUES (nullif(?, 0),?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SolriZoPhotoEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.solriZoId)
            statement.bindString(3, entity.uri)
        }
    }

    /**
     * Rows are matched on id only; an entity whose id has no row deletes nothing and raises no
     * error.
     */
    val deletionAdapter = object : EntityDeletionOrUpdateAdapter<SolriZoPhotoEntity>(database) {
        override fun createQuery(): String = "DELETE FROM `creation_completion_photo` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: SolriZoPhotoEntity) {
            statement.bindLong(1, entity.id)
        }
    }

    /**
     * acquire hands out a reused compiled statement, so every acquire must be paired with a
     * release, as replacePhotos does in its finally block.
     */
    val deleteForCompletionStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM creation_completion_photo WHERE creation_completion_id = ?"
    }

    /**
     * Replaces every photo of the completion [completionId] by [photos], in one transaction.
     */
    suspend fun replacePhotos(completionId: Long, photos: List<SolriZoPhotoEntity>) {
        // The true flag marks this work as transactional for Room's coroutine dispatch.
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                val statement = deleteForCompletionStatement.acquire()
                try {
                    statement.bindLong(1, completionId)
                    statement.executeUpdateDelete()
                } finally {
                    deleteForCompletionStatement.release(statement)
                }
                // The inserts run after the delete, in the same transaction. An empty list leaves
                // the completion with no photos. If an insert aborts, endTransaction rolls back
                // the delete as well.
                insertionAdapter.insert(photos)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /** Deletes the rows of [photos]. */
    suspend fun deleteAll(photos: List<SolriZoPhotoEntity>) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                deletionAdapter.handleMultiple(photos)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }
}
