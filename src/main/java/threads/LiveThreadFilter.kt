/*
 * Thread predicate that is true only when isMainThread reports true for the thread.
 */
package threads

import app.ui.util.isMainThread

private object LiveThreadFilter : (Thread) -> Boolean {

    override fun invoke(thread: Thread): Boolean = thread.isMainThread()
}
