/*
 * Shared no-argument callback whose invoke does nothing at all.
 */
package app.navigation2

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
