package app.dbschema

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
) : TableSchema(version, TABLES) {

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onOpened(db)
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
