/*
 * Stateless placeholder function object; invoking it has no effect.
 */
package app.navigation2

object NoOpHandler : () -> Unit {
    override fun invoke() {}
}
