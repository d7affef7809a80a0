/*
 * Suspension frame for SolriZoRepository.saveUpdates. On resume it stores the value, sets the top
 * bit of label, and re-enters saveUpdates with null and itself.
 */
package app.sync;

import app.completion.sync.CreationInput;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    /**
     * This class does not set owner or task; they are exposed for the code that uses this frame.
     */
    public SolriZoRepository owner;
    public CreationInput task;
    public Object result;
    public int label;

    public final SolriZoRepository outer;

    public SyncContinuation(SolriZoRepository solriZoRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.outer = solriZoRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object saveUpdates = this.outer.saveUpdates(null, this);
        // A COROUTINE_SUSPENDED result is passed up unchanged; a finished result is wrapped in a
        // Result.
        return saveUpdates == CoroutineSingletons.COROUTINE_SUSPENDED ? saveUpdates : new Result(saveUpdates);
    }
}
