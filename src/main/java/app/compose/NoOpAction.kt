/*
 * Supplies a no-argument action that does nothing and returns Unit.
 */
package app.compose

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
