package sql

import androidx.room.util.appendPlaceholders as roomAppendPlaceholders

/**
 * Placeholder lists for SQL `IN (...)` clauses.
 */
object SqlPlaceholders {

    /** Appends [count] comma-separated `?` to [builder]. */
    @JvmStatic
    fun appendPlaceholders(builder: StringBuilder, count: Int) {
        roomAppendPlaceholders(builder, count)
    }
}
