/*
 * Runs an endless loop that hands each frame time to a kind 0 FractionLambda built from the owner.
 */
package app.ui6

import app.compose.clock.ComposeHelpers
import app.utils.DiagnosticLog
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Advances the owner's animation on every frame, scaled by the current duration scale.
 */
class FrameLoopCoroutine(
    private val owner: AnimatableHolder,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The factor is read again on each pass, so a change takes effect on the next frame. The loop
     * has no exit of its own and ends only when a call inside it throws.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val density = DiagnosticLog.getFrameDensity(scope.coroutineContext)
            val lastFrameNanos = FractionLambda(owner, density)
            val clock = ComposeHelpers.getMonotonicFrameClock(coroutineContext)
            clock.withFrameNanos(lastFrameNanos)
        }
    }

}
