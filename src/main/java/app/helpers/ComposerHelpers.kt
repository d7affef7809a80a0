package app.helpers

import androidx.compose.runtime.Composer

/** Steps of emitting a layout node by hand (what Compose's Layout does), for Java composables. */
object ComposerHelpers {
    /** Remembers the node's compound key hash and sets it on the node. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, setter as Any.(Int) -> Unit)
    }

    /**
     * Closes a node's content group, the node, and the layout's two groups (the flags are the
     * ones each end was written with).
     */
    @JvmStatic
    fun endNode(composer: Composer, contentGroup: Boolean, node: Boolean, layoutGroup: Boolean, outerGroup: Boolean) {
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }

    /**
     * Opens the replaceable groups [outerKey] and [innerKey] (a remember inside its own group)
     * and returns the value remembered there; the caller closes both groups.
     */
    @JvmStatic
    fun rememberedInGroups(composer: Composer, outerKey: Int, innerKey: Int): Any? {
        composer.startReplaceableGroup(outerKey)
        composer.startReplaceableGroup(innerKey)
        return composer.rememberedValue()
    }
}
