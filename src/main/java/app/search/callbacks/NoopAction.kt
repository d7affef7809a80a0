/*
 * Callback whose invoke does nothing, for any place that needs a () -> Unit.
 */
package app.search.callbacks

class NoopAction : (() -> Unit) {
    override fun invoke() {}
}
