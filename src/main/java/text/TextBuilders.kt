package text

/**
 * Builders for SQL text assembled in parts.
 */
object TextBuilders {

    /** A builder that starts with [start]. */
    @JvmStatic
    fun newStringBuilder(start: String): StringBuilder = StringBuilder(start)
}
