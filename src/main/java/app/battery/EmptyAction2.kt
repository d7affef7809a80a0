/*
 * Singleton () -> Unit callback whose invocation does nothing.
 */
package app.battery

object EmptyAction2 : () -> Unit {
    override fun invoke() {}
}
