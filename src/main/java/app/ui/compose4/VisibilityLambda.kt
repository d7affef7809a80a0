/*
 * Reads a Transition two ways: case 0 reports whether it is Visible now or heading there, and any
 * other case returns its longest running time in nanoseconds.
 */
package app.ui.compose4

import app.ui.compose4.q0

class VisibilityLambda(
    private val state: androidx.compose.animation.core.Transition<*>,
    private val caseIndex: Int,
) : Function0<Any?> {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                // When this runs inside snapshotFlow, reading both currentState and targetState
                // makes a change to either one trigger a new check.
                val current = state.currentState
                val visible = q0.Visible
                // Counts as visible if either the current value or the target value is Visible.
                val isVisible = current == visible || state.targetState == visible
                isVisible
            }
            else -> {
                // Takes the maximum, not the sum, over animations and child transitions.
                // Animations of 300 ms and 150 ms and a child of 500 ms give 500,000,000 ns, and
                // none at all gives 0.
                var total = 0L
                for (animation in state.animations) {
                    total = maxOf(total, (animation as androidx.compose.animation.core.Transition<*>.TransitionAnimationState<*, *>).animation.durationNanos)
                }
                for (child in state.transitions) {
                    total = maxOf(
                        total,
                        ((child as androidx.compose.animation.core.Transition<*>).totalDurationNanos as Number).toLong(),
                    )
                }
                total
            }
        }
    }
}
