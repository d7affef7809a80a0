package app.materialize

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/**
 * Applies the modifier materializer of a layout node being emitted (its modifier and the
 * composition locals it reads), then opens the group of the node's content under [contentKey].
 */
object MaterializerHelpers {
    @JvmStatic
    fun materialize(
        changed: Int,
        materializer: Function3<Any?, Composer, Int, Unit>,
        updaterComposer: Composer,
        composer: Composer,
        contentKey: Int,
    ) {
        materializer(SkippableUpdater<Any>(updaterComposer), composer, changed)
        composer.startReplaceableGroup(contentKey)
    }
}
