/*
 * Provides a shared no-op action that returns Unit when invoked.
 */
package app.util4

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
