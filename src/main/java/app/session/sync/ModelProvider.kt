/*
 * Each call returns the ModelStore object, typed only as Any.
 */
package app.session.sync

internal object ModelProvider : () -> Any {
    override fun invoke(): Any = ModelStore
}
