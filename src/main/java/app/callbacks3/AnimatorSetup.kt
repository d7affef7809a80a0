package app.callbacks3

import android.animation.ValueAnimator
import app.location4.PointAnimator

/**
 * Sets up the location puck's ValueAnimator: the animator role (kind 3) of the merged
 * app/callbacks3/DispatchLambda.kt, which stays out of the build. [first] is the PointAnimator and
 * [second] the optional options callback of LocationConsumer.onLocationUpdated.
 */
class AnimatorSetup(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (ValueAnimator) -> Unit {

    override fun invoke(arg: ValueAnimator) {
        val animator = arg
        // The same PointAnimator serves as both interpolator and evaluator, with a fixed
        // 1000 ms duration. Its own interpolator is reset to null before it is installed.
        animator.setDuration(1000L)
        val pointAnimator = first as PointAnimator
        pointAnimator.interpolator = null
        animator.setInterpolator(pointAnimator)
        animator.setEvaluator(pointAnimator)
        // The optional callback runs after this setup, so it can override the duration or
        // add listeners.
        val function1 = second as Function1<ValueAnimator, Unit>?
        function1?.invoke(animator)
    }
}
