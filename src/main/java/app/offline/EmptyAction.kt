/*
 * A callback that does nothing, with one shared EMPTY instance for reuse.
 */
package app.offline

class EmptyAction : () -> Unit {
    override fun invoke() {}
    companion object {
        val EMPTY = EmptyAction()
    }
}
