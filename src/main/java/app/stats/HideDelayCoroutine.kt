/*
 * Waits the owner's hideDelayMillis, then sets its visibility to HIDE; cancelling the scope during
 * the wait skips the change.
 */
package app.stats

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HideDelayCoroutine(val owner: AutoHideController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(owner.hideDelayMillis)
        owner.visibility.value = VisibilityState.HIDE
    }
}
