package app.listeners2

/**
 * Callback whose fetch may suspend and later resume through the given continuation.
 */
interface SuspendCallback {

    suspend fun fetch()

    fun reset()
}
