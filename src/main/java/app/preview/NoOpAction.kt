/*
 * Supplies a shared action whose invocation does nothing at all.
 */
package app.preview

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
