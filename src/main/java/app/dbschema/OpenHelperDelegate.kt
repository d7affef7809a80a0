package app.dbschema

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torrodex.outdoor.lib.route.download.impl.db.RouteDownloadDatabase_Impl

/**
 * Schema of the route download database at [version]: creates, drops and checks its four tables,
 * and hands the opened file to [database]. [kind] 2 is the route download database.
 */
class OpenHelperDelegate(
    val database: RouteDownloadDatabase_Impl,
    version: Int,
    val kind: Int,
) : RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        TABLES.forEach { (name, columns) -> db.execSQL("CREATE TABLE IF NOT EXISTS `$name` ($columns)") }
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        TABLES.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    override fun onCreate(db: SupportSQLiteDatabase) = Unit

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onOpened(db)
    }

    // Each table must hold the columns written in TABLES (names, types, NOT NULL, primary key).
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for ((name, columns) in TABLES) {
            val expected = TableInfo(name, columns.split(", ").associate { column(it) }, emptySet(), emptySet())
            val found = TableInfo.read(db, name)
            if (expected != found) {
                return RoomOpenHelper.ValidationResult(false, "$name.\n Expected:\n$expected\n Found:\n$found")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    private fun column(definition: String): Pair<String, TableInfo.Column> {
        val name = definition.substringAfter('`').substringBefore('`')
        val type = definition.substringAfterLast('`').trim().substringBefore(' ')
        val column = TableInfo.Column(
            name, type, definition.endsWith("NOT NULL"), if ("PRIMARY KEY" in definition) 1 else 0,
            null, TableInfo.CREATED_FROM_ENTITY
        )
        return name to column
    }

    companion object {
        // The columns the download DAOs and insert adapters read and write.
        @JvmField
        val TABLES = linkedMapOf(
            "download" to "`route_id` TEXT PRIMARY KEY NOT NULL, `geometry` TEXT NOT NULL, " +
                "`download_status` TEXT NOT NULL, `update_time` INTEGER NOT NULL, `download_type` TEXT NOT NULL",
            "route" to "`route_download_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `route_id` TEXT NOT NULL, " +
                "`file_path` TEXT NOT NULL",
            "route_sheet" to "`route_sheet_download_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`route_id` TEXT NOT NULL, `title` TEXT NOT NULL, `short_description` TEXT, `long_description` TEXT, " +
                "`city` TEXT, `postal_code` TEXT, `address` TEXT, `difficulty_level` TEXT, `sport_type` TEXT, " +
                "`positive_uphill` INTEGER NOT NULL, `sharing_link` TEXT NOT NULL, `reviews_count` INTEGER NOT NULL, " +
                "`length` INTEGER NOT NULL, `creator_name` TEXT, `creator_avatar_url` TEXT, `estimated_duration` TEXT, " +
                "`average_rating` REAL, `elevation_profile` TEXT NOT NULL",
            "route_sheet_image" to "`image_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`route_sheet_download_id` INTEGER NOT NULL, `url` TEXT NOT NULL",
        )
    }
}
