/*
 * Stateless do-nothing function; one shared object instance serves every caller.
 */
package app.navigation2

object NoOpListener : () -> Unit {
    override fun invoke() {}
}
