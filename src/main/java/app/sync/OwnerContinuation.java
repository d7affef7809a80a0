/*
 * Suspension frame for SolriZoRepository.insertCompletion. On resume it stores the value, sets the
 * top bit of label, and re-enters insertCompletion with null and this frame.
 */
package app.sync;

import kotlin.Result;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final SolriZoRepository outer;

    public OwnerContinuation(SolriZoRepository solriZoRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.outer = solriZoRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable insertCompletion = this.outer.insertCompletion(null, this);
        // The suspended marker goes up untouched; any other Serializable outcome is wrapped in a
        // Result before it is returned.
        return insertCompletion == CoroutineSingletons.COROUTINE_SUSPENDED ? insertCompletion : new Result(insertCompletion);
    }
}
