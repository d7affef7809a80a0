/*
 * Waits for the owner's state to reach the requested delay unless it is already running, then
 * retries with the difference between the value reached and that delay, and clears the owner's
 * flag.
 */
package app.screens

import app.animation.ResumableSpec
import app.geometry.packOffset
import app.motion.OffsetUpdate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class RetryingLoad(
    val owner: LoadOwner,
    val delayMillis: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // While a run is in progress, only a ResumableSpec is kept as the previous spec; any
            // other spec is replaced by FallbackSpec.
            val previous = if (owner.state.isRunning) {
                val spec = owner.animationSpec
                if (spec is ResumableSpec) spec else FallbackSpec
            } else {
                owner.animationSpec
            }
            val current = owner.state
            if (!current.isRunning) {
                current.await(Step(delay = delayMillis))
            }
            // For example, halves 10 and 20 minus halves 3 and 4 pack to 7 and 16.
            val value = owner.state.value.delay
            // Subtracts the packed x and y halves separately.
            val delay = packOffset(
                (value shr 32).toInt() - (delayMillis shr 32).toInt(),
                (value and 0xffffffffL).toInt() - (delayMillis and 0xffffffffL).toInt(),
            )
            owner.state.retry(Step(delay), previous, block = OffsetUpdate(owner, delay, 3))
            owner.mark(false)
        } catch (e: CancellationException) {
            // Cancellation ends the run without clearing the flag.
        }
    }
}
