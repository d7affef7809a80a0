/*
 * Singleton callback for () -> Unit parameters that ignores every call.
 */
package app.battery

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
