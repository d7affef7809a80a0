package app.node

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * Sets a property of the layout node being emitted (Compose's Updater.set, which Java cannot
 * name): on insertion, or when [value] differs from the one remembered, it is remembered and
 * [setter] applied to the node.
 */
object NodeUpdates {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V> update(composer: Composer, value: V, setter: Function2<*, V, Unit>) {
        Updater<Any>(composer).set(value, setter as Any.(V) -> Unit)
    }
}
