/*
 * Two callbacks over an optional saver state: one checks whether a value may be saved, the other
 * wraps a restored map into a RestoredValue.
 */
package app.screens

import app.saving.SaverState

// One class serves two callbacks, selected by kind.
class RestoreLambda(
    val state: SaverState?,
    val kind: Int,
) : (Any) -> Any? {

    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                // With no state, every value counts as saveable.
                val loaded = state ?: return true
                return loaded.canSave(p1)
            }
            else -> {
                val nodes = p1 as Map<*, *>
                return RestoredValue(state, nodes)
            }
        }
    }
}
