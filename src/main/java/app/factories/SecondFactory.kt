/*
 * A shared factory that returns a new TaskReceiver, typed as Any, on each call.
 */
package app.factories

class SecondFactory : Function0<Any> {
    companion object {
        val instance = SecondFactory()
    }

    override fun invoke(): Any = TaskReceiver()
}
