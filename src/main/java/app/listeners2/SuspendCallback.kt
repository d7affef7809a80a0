package app.listeners2

/**
 * One step of the startup plan: [fetch] runs the step and may suspend (during the splash);
 * [reset] runs once the splash's start-up is done (the launch tracker ends the app launch there).
 *
 * Kotlin form of SuspendCallback.java (which stays out of the build as a second copy): the Kotlin
 * implementers override a suspending fetch, the Java ones the fetch(Continuation) it compiles to.
 */
interface SuspendCallback {

    suspend fun fetch()

    fun reset()
}
