/*
 * Object implementing () -> Unit whose invoke returns immediately without work.
 */
package app.navigation2

object NoOpTask : () -> Unit {
    override fun invoke() {}
}
