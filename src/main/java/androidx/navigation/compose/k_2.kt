/*
 * A disposable-effect body that builds a lifecycle observer from the entry, the visible-entries
 * list and the visible flag, registers it on the entry's lifecycle, and returns a DisposeAction
 * holding the entry and the observer.
 */
package androidx.navigation.compose

import effects.DisposeAction

import kotlin.jvm.internal.Lambda

import androidx.navigation.NavBackStackEntry

import androidx.compose.runtime.DisposableEffectScope

class k_2(
    @JvmField val entry: NavBackStackEntry,
    @JvmField val visibleEntries: MutableList<NavBackStackEntry>,
    @JvmField val visible: Boolean,
) : Lambda<Any>(1), Function1<DisposableEffectScope, Any> {

    override fun invoke(p1: DisposableEffectScope): Any {
        val observer =
            `DialogHostKt$PopulateVisibleList$1$1$observer$1`(entry, visibleEntries, visible)
        entry.lifecycle.addObserver(observer)

        return DisposeAction(9, entry, observer)
    }
}
