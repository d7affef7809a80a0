/*
 * Runs one suspending call, f0.c0_2.f with the list state and delayMillis, as a two-argument
 * suspend lambda, and completes with Unit. create makes a fresh instance for each invocation, so
 * every run starts at label 0.
 */
package app.completion2

class ContributionSuspendAction(
    @JvmField val state: androidx.compose.foundation.lazy.LazyListState?,
    @JvmField val delayMillis: Int,
    continuation: kotlin.coroutines.Continuation?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), kotlin.jvm.functions.Function2 {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation?): kotlin.coroutines.Continuation {
        return ContributionSuspendAction(state, delayMillis, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as kotlinx.coroutines.CoroutineScope?, completion as kotlin.coroutines.Continuation?) as ContributionSuspendAction).invokeSuspend(kotlin.Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            kotlin.ResultKt.throwOnFailure(result)
        } else {
            kotlin.ResultKt.throwOnFailure(result)
            // The label moves to 1 before the call. A resumption after suspension then enters the
            // label-1 branch, which rethrows a failed result or returns Unit instead of calling
            // again.
            label = 1
            if (f0.c0_2.f(state, delayMillis, this) === suspended) {
                return suspended
            }
        }
        return kotlin.Unit.INSTANCE
    }
}
