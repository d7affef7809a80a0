/*
 * A shared factory that returns a new DefaultReceiver, typed as Any, on each call.
 */
package app.factories

class FirstFactory : Function0<Any> {
    companion object {
        val instance: FirstFactory = FirstFactory()
    }

    override fun invoke(): Any = DefaultReceiver()
}
