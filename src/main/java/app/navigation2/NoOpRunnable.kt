/*
 * Empty no-argument function object with no state or side effects.
 */
package app.navigation2

object NoOpRunnable : () -> Unit {
    override fun invoke() {}
}
