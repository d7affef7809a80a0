/*
 * Suspension frame for the repository's fetch call. On resume it stores the value passed in, sets
 * the top bit of label, and calls fetch again with itself, returning whatever fetch returns.
 */
package app.config2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteConfigContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final RemoteConfigFetcher repository;

    public RemoteConfigContinuation(RemoteConfigFetcher remoteConfigRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = remoteConfigRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetch(this);
    }
}
