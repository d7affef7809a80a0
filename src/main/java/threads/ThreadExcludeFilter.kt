package threads

import app.ui.util.isMainThread

/**
 * "mode" 0 matches the main thread or [currentThread].
 * Any other "mode" matches only [currentThread].
 */
private class ThreadExcludeFilter(
    private val mode: Int,
    private val currentThread: Thread
) : (Thread) -> Boolean {

    /**
     * Thread does not override equals, so matching is by object identity, not name.
     */
    override fun invoke(thread: Thread): Boolean =
        when (mode) {
            0 -> thread.isMainThread() || thread == currentThread
            else -> thread == currentThread
        }
}
