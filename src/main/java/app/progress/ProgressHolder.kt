package app.progress

/**
 * Holds a progress value that an int animator moves frame by frame.
 */
open class ProgressHolder {
    private var current: Int = 0

    open fun setProgress(value: Int) {
        current = value
    }

    fun getProgress(): Int = current
}
