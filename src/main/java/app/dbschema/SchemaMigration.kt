package app.dbschema

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Automatic migration of the route download database to [version] from the one before. The
 * schemas of those old versions are not kept here, so the step rebuilds the four tables at the
 * current schema, as Room's destructive fallback would; the downloads are fetched again. [spec]
 * is the migration's spec, when it has one.
 */
class SchemaMigration(version: Int, val spec: Any?) : Migration(version - 1, version) {

    constructor(version: Int) : this(version, null)

    override fun migrate(db: SupportSQLiteDatabase) {
        OpenHelperDelegate.TABLES.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
        OpenHelperDelegate.TABLES.forEach { (name, columns) -> db.execSQL("CREATE TABLE IF NOT EXISTS `$name` ($columns)") }
    }
}
