/*
 * A suspend callback that unwraps its owner as a scroll state holder and scrolls that holder's
 * state by the given count.
 */
package app.screens

import app.gesture.ScrollPriority
import app.list.IndexedState
import app.scroll.ScrollBlock
import app.scroll.ScrollState
import app.scroll.ScrollStateHolder
import kotlinx.coroutines.CoroutineScope

class AnimateInt(
    val owner: ScrollOwner,
    val count: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val holder = owner as ScrollStateHolder
        // Kind 0 runs a ScrollBlock on the ScrollState at default priority; every other kind is
        // cast to IndexedState, so a mismatched kind fails the cast.
        when (holder.kind) {
            0 -> {
                val caller = holder.owner as ScrollState
                caller.scroll(ScrollPriority.Default, ScrollBlock(caller, count, 0, null))
            }
            else -> IndexedState.scrollTo(holder.owner as IndexedState, count)
        }
    }
}
