/*
 * Each call returns the StateStore object, typed only as Any.
 */
package app.session.sync

internal object StateProvider : () -> Any {
    override fun invoke(): Any = StateStore
}
