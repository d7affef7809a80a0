/*
 * Runs a decay animation seeded with startValue as its initial velocity and returns the float that
 * the per-frame callback leaves in the shared scrollBy reference, or startValue itself when no
 * animation runs.
 */
package app.content

import androidx.compose.animation.core.animateDecay
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class AnimateFloat(
    val startValue: Float,
    val spec: Owner,
    val listener: FloatMapper
) : suspend (kotlinx.coroutines.CoroutineScope) -> Float {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Float {
        var currentValue = startValue
        // Values within one unit are returned unchanged without animating.
        if (abs(currentValue) > 1.0f) {
            val scrollBy = Ref.FloatRef()
            scrollBy.element = currentValue
            val lastValue = Ref.FloatRef()
            // The animation starts at 0 with currentValue as its velocity, so the velocity's sign
            // and size set how far the decay travels.
            val target = androidx.compose.animation.core.AnimationState(0f, currentValue)
            val animationSpec = spec.a
            val onFrame = w.a_2(lastValue, listener, scrollBy, spec, 2)
            target.animateDecay(animationSpec, false, onFrame)
            // Read after animateDecay returns, so this holds whatever the frame callback last
            // wrote into scrollBy.
            currentValue = scrollBy.element
        }
        return currentValue
    }
}
