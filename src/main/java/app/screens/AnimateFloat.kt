/*
 * A suspend callback that unwraps its owner as a scroll state holder and passes the target value
 * on with it.
 */
package app.screens

import app.list.IndexedState
import app.scroll.ScrollState
import app.scroll.ScrollStateHolder
import kotlin.jvm.internal.k_2
import kotlinx.coroutines.CoroutineScope

class AnimateFloat(
    val owner: ScrollOwner,
    val target: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val holder = owner as ScrollStateHolder
        // Kind 0 means the holder wraps a ScrollState; any other kind is cast to IndexedState, so
        // a mismatched kind throws a ClassCastException.
        when (holder.kind) {
            0 -> k_2.o(holder.owner as ScrollState, target)
            else -> k_2.o(holder.owner as IndexedState, target)
        }
    }
}
