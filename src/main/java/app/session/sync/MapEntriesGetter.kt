/*
 * Returns the given map's entries set, with star-projected key and value types.
 */
package app.session.sync

internal object MapEntriesGetter : (Map<*, *>) -> Set<Map.Entry<*, *>> {
    override fun invoke(map: Map<*, *>): Set<Map.Entry<*, *>> = map.entries
}
