package app.ui.compose4

import app.ui.compose4.q0

class VisibilityLambda(
    private val state: androidx.compose.animation.core.Transition<*>,
    private val caseIndex: Int,
) : Function0<Any?> {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                val current = state.b()
                val visible = q0.Visible
                // Counts as visible if either the current value or the value in c is Visible.
                val isVisible = current == visible || state.c.value == visible
                isVisible
            }
            else -> {
                // Takes the maximum over both lists starting from 0. Empty lists give 0, and
                // negative values never win.
                var total = 0L
                for (animation in state.h) {
                    total = maxOf(total, (animation as androidx.compose.animation.core.Transition<*>.TransitionAnimationState<*, *>).a().h)
                }
                for (child in state.i) {
                    total = maxOf(
                        total,
                        ((child as androidx.compose.animation.core.Transition<*>).l.value as Number).toLong(),
                    )
                }
                total
            }
        }
    }
}
