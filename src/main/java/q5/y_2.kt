/*
 * Room open-helper delegate for the creation database. It creates and drops the completion and
 * photo tables and turns foreign keys on when the file opens, before handing it to the generated
 * database. It also validates both tables against their expected columns and the photo table's
 * foreign key. The CREATE statements are companion constants, so the migration rebuilds exactly
 * the layout that validation expects. Validation stops at the first table that differs and reports
 * the expected and found layouts.
 */
package q5

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torrodex.outdoor.create.data.db.CreationDatabase_Impl

/**
 * Schema of the creation database at [version]: creates, drops and checks its two tables, and
 * hands the opened file to [database]. [kind] 1 is the creation database.
 */
class y_2(
    val database: CreationDatabase_Impl,
    version: Int,
    val kind: Int
) : RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        // Completion is created before the photo table whose foreign key points to it. Both
        // statements use IF NOT EXISTS, so running them again leaves existing tables alone.
        db.execSQL(CREATE_COMPLETION)
        db.execSQL(CREATE_COMPLETION_PHOTO)
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `creation_completion`")
        db.execSQL("DROP TABLE IF EXISTS `creation_completion_photo`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) = Unit

    override fun onOpen(db: SupportSQLiteDatabase) {
        // The photo rows go with their completion (ON DELETE CASCADE).
        db.execSQL("PRAGMA foreign_keys = ON")
        database.onOpened(db)
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Each entry maps a column name to its SQL type, NOT NULL flag and primary-key position.
        // Here id, at position 1, is the only key column.
        val completionColumns = hashMapOf(
            column("id", "INTEGER", true, 1),
            column("sessionId", "INTEGER", false, 0),
            column("creation_date", "TEXT", true, 0),
            column("sport_type", "TEXT", false, 0),
            column("title", "TEXT", false, 0),
            column("description", "TEXT", false, 0),
            column("duration", "TEXT", true, 0),
            column("length_in_meters", "INTEGER", true, 0),
            column("state", "TEXT", true, 0),
        )
        val completion = TableInfo("creation_completion", completionColumns, HashSet(), HashSet())
        // Reads the live table's layout from the file; any difference in columns, keys or indices
        // fails the open.
        val completionFound = TableInfo.read(db, "creation_completion")
        if (completion != completionFound) {
            return RoomOpenHelper.ValidationResult(
                false,
                "creation_completion.\n Expected:\n$completion\n Found:\n$completionFound"
            )
        }
        val photoColumns = hashMapOf(
            column("id", "INTEGER", true, 1),
            column("creation_completion_id", "INTEGER", true, 0),
            column("uri", "TEXT", true, 0),
        )
        // Must match the FOREIGN KEY clause of CREATE_COMPLETION_PHOTO (NO ACTION on update,
        // CASCADE on delete), or validation fails on every open.
        val photoForeignKeys = hashSetOf(
            TableInfo.ForeignKey(
                "creation_completion", "CASCADE", "NO ACTION",
                listOf("creation_completion_id"), listOf("id")
            )
        )
        val photo = TableInfo("creation_completion_photo", photoColumns, photoForeignKeys, HashSet())
        val photoFound = TableInfo.read(db, "creation_completion_photo")
        if (photo != photoFound) {
            return RoomOpenHelper.ValidationResult(
                false,
                "creation_completion_photo.\n Expected:\n$photo\n Found:\n$photoFound"
            )
        }
        // Both tables matched, so Room goes on opening the database.
        return RoomOpenHelper.ValidationResult(true, null)
    }

    /**
     * Expects no default value for any column and marks each column as coming from the entity.
     */
    private fun column(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int) =
        name to TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY)

    companion object {
        // Kept as constants so that createAllTables and the migration create identical tables.
        const val CREATE_COMPLETION =
            "CREATE TABLE IF NOT EXISTS `creation_completion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER, `creation_date` TEXT NOT NULL, `sport_type` TEXT, `title` TEXT, `description` TEXT, `duration` TEXT NOT NULL, `length_in_meters` INTEGER NOT NULL, `state` TEXT NOT NULL)"
        const val CREATE_COMPLETION_PHOTO =
            "CREATE TABLE IF NOT EXISTS `creation_completion_photo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creation_completion_id` INTEGER NOT NULL, `uri` TEXT NOT NULL, FOREIGN KEY(`creation_completion_id`) REFERENCES `creation_completion`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
    }
}
