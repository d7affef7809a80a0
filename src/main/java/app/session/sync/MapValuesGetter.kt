/*
 * Returns the given map's values collection, with a star-projected element type.
 */
package app.session.sync

internal object MapValuesGetter : (Map<*, *>) -> Collection<*> {
    override fun invoke(map: Map<*, *>): Collection<*> = map.values
}
