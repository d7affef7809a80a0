package app.compose.content

class ScrollRangeLambda(
    val scrollState: SessionData,
    val mode: Int,
) : () -> Any? {
    // Modes 0 and 1 read the position and the range, modes 2 and 3 tell whether scrolling is possible.

    override fun invoke(): Any? {
        // Position and range are stored as Int and returned as Float.
        return when (mode) {
            0 -> scrollState.position.intValue.toFloat()
            1 -> scrollState.range.intValue.toFloat()
            else -> canScroll()
        }
    }

    /**
     * Mode 2 reports whether scrolling back is possible (position above 0). Every other mode
     * reports whether scrolling forward is possible (position below range), so a range of 0 always
     * gives false.
     */
    fun canScroll(): Boolean {
        return when (mode) {
            2 -> {
                scrollState.position.intValue > 0
            }

            else -> {
                scrollState.position.intValue < scrollState.range.intValue
            }
        }
    }
}
