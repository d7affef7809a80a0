/*
 * Shared no-argument callback object whose invocation does nothing.
 */
package app.navigation5

object NoOpActionArity : (() -> Unit) {
    override fun invoke() = Unit
}
