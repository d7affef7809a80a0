package app.ui.compose4

import app.ui.compose4.u0_2
import app.ui.compose4.z_2

class DefaultStyleLambda : Function1<Any?, Any?> {
    override fun invoke(state: Any?): Any {
        // The argument must be a z_2 or the cast throws. Nothing else reads it.
        state as z_2
        return ot.b_2.c0(
            u0_2.e(ix.a_2.U0(220, 90, null, 4), 0.0f, 2)
                .b(u0_2.h(ix.a_2.U0(220, 90, null, 4), 0.92f)),
            u0_2.g(ix.a_2.U0(90, 0, null, 6), 2),
        )
    }

    companion object {
        /**
         * Shared instance that every caller can reuse.
         */
        val Default = DefaultStyleLambda()
    }
}
