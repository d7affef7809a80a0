/*
 * Thread predicate that matches only threads whose state is TERMINATED, meaning they have
 * finished.
 */
package threads

private object TerminatedThreadFilter : (Thread) -> Boolean {

    override fun invoke(thread: Thread): Boolean = thread.state == Thread.State.TERMINATED
}
