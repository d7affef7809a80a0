/*
 * Runs a two-argument suspending block as a resumable state machine that makes three suspending
 * calls in order and returns their combined result wrapped in q2.m_2. create and invoke start a
 * fresh instance that holds the incoming value in elapsed. invokeSuspend then feeds each call from
 * the result of the one before, adding elapsed at the end.
 */
package app.content

class DelayedFetchContinuation(
    val source: j2_2,
    completion: kotlin.coroutines.Continuation<*>,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    var startTime: Long = 0
    var label: Int = 0
    var elapsed: Long = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<*> {
        val delayedFetchContinuation = DelayedFetchContinuation(source, completion)
        delayedFetchContinuation.elapsed = (value as q2.m_2).a
        return delayedFetchContinuation
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val elapsed = (p1 as q2.m_2).a
        val completion = p2 as kotlin.coroutines.Continuation<*>
        // The value is unwrapped here, rewrapped, and unwrapped again by create, so each call runs
        // on a new instance starting at label 0 rather than on this one.
        return (create(q2.m_2(elapsed), completion) as DelayedFetchContinuation).invokeSuspend(Unit)
    }

    // Three suspension points; `label` tells where to resume and the fields carry the values across them.
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val engine = source
        val state = label
        if (state != 0 && state != 1 && state != 2 && state != 3) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        kotlin.ResultKt.throwOnFailure(result)
        val elapsed = this.elapsed
        var outcome: Any? = result
        var startTime = this.startTime
        // On resume at label 3, the startTime field holds the step duration stored before the
        // third call, not the start time, so it seeds stepDuration here. By then startTime is no
        // longer needed.
        var stepDuration = this.startTime
        if (state == 0) {
            val fetcher = engine.c.value as androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
            this.elapsed = elapsed
            label = 1
            outcome = fetcher.b(elapsed, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // The ifs fall through. A call that returns without suspending leaves its value in
        // outcome, and the next step runs at once. A resume enters the step matching label, with
        // the resumed result as outcome.
        if (state <= 1) {
            startTime = q2.m_2.d(elapsed, (outcome as q2.m_2).a)
            this.elapsed = elapsed
            this.startTime = startTime
            label = 2
            outcome = engine.b(startTime, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        if (state <= 2) {
            stepDuration = (outcome as q2.m_2).a
            val stepFetcher = engine.c.value as androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
            val stepDelayed = q2.m_2.d(startTime, stepDuration)
            this.elapsed = elapsed
            this.startTime = stepDuration
            label = 3
            outcome = stepFetcher.a(stepDelayed, stepDuration, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // Traced: the returned value is d(elapsed, d(stepDuration, last)), so the third call's
        // result is combined with the second's before elapsed is applied.
        val delayed = q2.m_2.d(elapsed, q2.m_2.d(stepDuration, (outcome as q2.m_2).a))
        return q2.m_2(delayed)
    }
}
