package app.tracker.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The migrations the tracker database builder registers (binding 21). The schema the app writes
 * is version 1 (TrackerDatabase_Impl); the step to version 2 keeps every table as it is.
 */
object TrackerMigrations {
    @JvmField
    val MIGRATION: Migration = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) = Unit
    }
}
