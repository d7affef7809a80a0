package app.profile.settings

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Cursor reads of the hand-written DAOs, run through Room's query helper.
 */
object CursorQueries {

    /**
     * Runs [query] on [database]. With [maybeCopy] the rows are copied out of the cursor window
     * first, so a cursor read in two passes keeps all its rows.
     */
    @JvmStatic
    fun copyCursorWithoutWindow(database: RoomDatabase, statement: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        query(database, statement, maybeCopy, null)
}
