/*
 * Suspension frame for SolriZoRepository.getCompletion. On resume it saves the value, sets the top
 * bit of label, and re-enters getCompletion with 0 and itself.
 */
package app.sync;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl {
    public SolriZoRepository owner;
    public long delay;
    public Object result;
    public int label;

    public final SolriZoRepository outer;

    public DelayContinuation(SolriZoRepository solriZoRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.outer = solriZoRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object completion = this.outer.getCompletion(0L, this);
        // A COROUTINE_SUSPENDED marker is returned unchanged; any other value is wrapped in a
        // Result for the caller.
        return completion == CoroutineSingletons.COROUTINE_SUSPENDED ? completion : new Result(completion);
    }
}
