/*
 * Singleton () -> Unit whose invoke returns immediately with no effect.
 */
package app.compose.visibility

object NoOpSupplier : () -> Unit {
    override fun invoke() {}
}
