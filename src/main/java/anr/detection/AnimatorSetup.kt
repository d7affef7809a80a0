/*
 * Acts as a callback whose kind selects its role: kind 0 stores the start time from a pair into
 * the shared holder, and any other kind applies that held value as an animator's duration.
 */
package anr.detection

import android.animation.ValueAnimator
import animation.Interpolators
import kotlin.jvm.internal.Ref

internal class AnimatorSetup(
    private val durationHolder: Ref.LongRef,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            // Stores the start time of a (directory, startTime) pair.
            0 -> {
                val startTime = (it as Pair<*, *>).second as Long?
                durationHolder.element = requireNotNull(startTime)
            }
            // Configures a center animator.
            else -> {
                val animator = it as ValueAnimator
                // Reads the holder's last stored value, which is 0 unless a kind-0 call stored one
                // earlier.
                animator.duration = durationHolder.element
                animator.interpolator = Interpolators.centerInterpolator
            }
        }
    }
}
