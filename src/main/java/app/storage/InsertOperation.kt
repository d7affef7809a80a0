/*
 * Wraps one SQLite row insert as a one-argument function: invoke casts its argument to
 * SQLiteDatabase and calls execute, which picks plain insert or insertWithOnConflict from mode and
 * returns the new row id, or -1 on failure. The values are built afresh from the builder on every
 * call.
 */
package app.storage

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.internal.Lambda
import app.formatting.ContentValuesBuilder

/**
 * [mode] 0 = [SQLiteDatabase.insert],
 *        1 = [SQLiteDatabase.insertWithOnConflict] IGNORE (4),
 *        2 = [SQLiteDatabase.insertWithOnConflict] REPLACE (5)
 */
class InsertOperation(
    @JvmField val table: String?,
    @JvmField val values: ContentValuesBuilder,
    @JvmField val mode: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    @JvmField
    val nullColumnHack: String? = null

    /**
     * Any mode other than 0 or 1 falls through to REPLACE, so a mode of 7 behaves like 2.
     */
    fun execute(database: SQLiteDatabase): Long = when (mode) {
        0 -> database.insert(table, nullColumnHack, values.build())
        1  /* CONFLICT_IGNORE  */ -> database.insertWithOnConflict(table, nullColumnHack, values.build(), 4)
        else  /* CONFLICT_REPLACE */ -> database.insertWithOnConflict(table, nullColumnHack, values.build(), 5)
    }

    override fun invoke(p1: Any?): Any? = execute(p1 as SQLiteDatabase)
}
