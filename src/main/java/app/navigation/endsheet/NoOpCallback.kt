/*
 * Does nothing when invoked; fills a callback slot that must not react.
 */
package app.navigation.endsheet

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
