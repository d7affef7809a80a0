/*
 * Suspension frame for CreationSyncRepository.completeCreation. On resume it stores the value,
 * sets label's top bit, and calls completeCreation with 0 and itself, returning its result
 * directly.
 */
package app.sync;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollContinuation extends ContinuationImpl {
    /**
     * This class leaves delay and source at their defaults; they are public so the caller can use
     * them.
     */
    public long delay;
    public CreationSyncRepository source;
    public Object result;
    public int label;

    public final CreationSyncRepository outer;

    public PollContinuation(CreationSyncRepository creationSyncRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.outer = creationSyncRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.completeCreation(0L, this);
    }
}
