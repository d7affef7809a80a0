/*
 * Wraps a SQLite query as a one-argument function: invoke casts its argument to SQLiteDatabase,
 * turns selectionArgs into an array through WhereArgument.toArray, runs query with the stored
 * clauses and returns the cursor wrapped in Cursor2.
 */
package app.storage

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.internal.Lambda
import app.formatting.Cursor2
import app.formatting.WhereArgument

class QueryOperation(
    @JvmField val table: String?,
    @JvmField val columns: Array<String>?,
    @JvmField val selection: String?,
    @JvmField val selectionArgs: List<*>?,
    @JvmField val groupBy: String?,
    @JvmField val having: String?,
    @JvmField val orderBy: String?,
    @JvmField val limit: String?
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Cursor2 = Cursor2(
        (p1 as SQLiteDatabase)
        .query(table, columns, selection, WhereArgument.toArray(selectionArgs), groupBy, having, orderBy, limit)
    )
}
