/*
 * Suspension frame for the repository's fetchConfig call. On resume it stores the incoming value,
 * sets the top bit of label, and re-enters fetchConfig with null and itself.
 */
package app.config2;

import i70.Result;

import app.ui.Continuation;

import n70.CoroutineSingletons;

import o70.ContinuationImpl;

public final class FetchActivateContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final RemoteConfigFetcher repository;

    public FetchActivateContinuation(RemoteConfigFetcher remoteConfigRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = remoteConfigRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.fetchConfig(null, this);
        // A suspended marker is passed up unchanged; any other outcome is wrapped in a Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
