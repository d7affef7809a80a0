package app.ui.compose4

import app.ui.compose4.q0

class VisibilityLambda(
    private val state: w.r1_2,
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
                    total = maxOf(total, (animation as w.n1_2).a().h)
                }
                for (child in state.i) {
                    total = maxOf(
                        total,
                        ((child as w.r1_2).l.value as Number).toLong(),
                    )
                }
                total
            }
        }
    }
}
