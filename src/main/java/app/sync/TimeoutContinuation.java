/*
 * Suspension frame for SolriZoRepository.saveCompletion. On resume it stores the value, sets the
 * top bit of label, and re-enters saveCompletion with 0 and itself.
 */
package app.sync;

import kotlin.Result;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimeoutContinuation extends ContinuationImpl {
    /**
     * This class leaves owner and timeout unset; they are public for the code that drives this
     * frame.
     */
    public SolriZoRepository owner;
    public long timeout;
    public Object result;
    public int label;

    public final SolriZoRepository outer;

    public TimeoutContinuation(SolriZoRepository solriZoRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.outer = solriZoRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable saveCompletion = this.outer.saveCompletion(0L, this);
        // The suspended marker is returned as is; any other Serializable result is wrapped in a
        // Result.
        return saveCompletion == CoroutineSingletons.COROUTINE_SUSPENDED ? saveCompletion : new Result(saveCompletion);
    }
}
