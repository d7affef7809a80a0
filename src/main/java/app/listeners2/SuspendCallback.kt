package app.listeners2

/**
 * One step of the startup plan: [fetch] runs the step and may suspend; [reset] undoes what the
 * step keeps between runs.
 *
 * Kotlin form of SuspendCallback.java (which stays out of the build as a second copy): the Kotlin
 * implementers override a suspending fetch, the Java ones the fetch(Continuation) it compiles to.
 */
interface SuspendCallback {

    suspend fun fetch()

    fun reset()
}
