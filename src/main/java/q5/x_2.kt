package q5

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Automatic migration of the creation database from [version] to the next one. The schemas of
 * those old versions are not kept here, so the step rebuilds both tables at the current schema,
 * as Room's destructive fallback would. [spec] is the migration's spec, when it has one.
 */
class x_2(version: Int, val spec: Any?) : Migration(version, version + 1) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `creation_completion_photo`")
        db.execSQL("DROP TABLE IF EXISTS `creation_completion`")
        db.execSQL(y_2.CREATE_COMPLETION)
        db.execSQL(y_2.CREATE_COMPLETION_PHOTO)
    }
}
