package app.completion2

/**
 * A two-state suspend lambda. Label 0 means not started, and label 1 means the f0.c0_2.f call has
 * been made.
 */
class ContributionSuspendAction(
    @JvmField val state: f0.c0_2?,
    @JvmField val delayMillis: Int,
    continuation: m70.e_2?,
) : o70.i_2(2, continuation), v70.e_2 {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: m70.e_2?): m70.e_2 {
        return ContributionSuspendAction(state, delayMillis, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // create builds a fresh instance, so every invoke starts at label 0.
        return (create(scope as m80.d0_2?, completion as m70.e_2?) as ContributionSuspendAction).invokeSuspend(i70.w_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = n70.a_2.COROUTINE_SUSPENDED
        val currentLabel = label
        // Any label other than 0 or 1 is an invalid resume and throws.
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ay.h_2.x0(result)
        } else {
            ay.h_2.x0(result)
            // Label is set before the call, so resuming after the suspension completes with Unit.
            label = 1
            if (f0.c0_2.f(state, delayMillis, this) === suspended) {
                return suspended
            }
        }
        return i70.w_2.a
    }
}
