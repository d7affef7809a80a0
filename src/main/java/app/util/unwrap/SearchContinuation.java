/*
 * A continuation that, when resumed, re-enters UserStepsManager.fetchSteps with a null first
 * argument and itself.
 */
package app.util.unwrap;

import base.Result;

import continuations.ContinuationImpl;

import app.ui.Continuation;

import intrinsics.CoroutineSingletons;

import steps.UserStepsManager;

public final class SearchContinuation extends ContinuationImpl {
    public final UserStepsManager service;
    public int label;
    public Object result;

    public SearchContinuation(final UserStepsManager service, final Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        final Object sessions = this.service.fetchSteps(null, this);
        // The suspension marker is returned unchanged so that the caller suspends as well; any
        // other value is wrapped in a Result before it is returned.
        if (sessions == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sessions;
        }
        return new Result(sessions);
    }
}
