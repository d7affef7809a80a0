/*
 * Continuation frame for DispatchDelegate.invokeNavigation: on resume it stores the result, sets
 * the label's sign bit, calls invokeNavigation again with itself, and hands back either the
 * suspended marker or the value.
 */
package app.routes.api2;

import app.dispatch2.DispatchDelegate;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapboxRouteContinuation extends ContinuationImpl {
    public final DispatchDelegate delegate;
    public Object result;
    public int label;

    public MapboxRouteContinuation(DispatchDelegate dispatchDelegate, Continuation completion) {
        super(completion);
        this.delegate = dispatchDelegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object resultObj = this.delegate.invokeNavigation(null, (Continuation) this);
        // The suspended marker is passed back as is so the caller suspends too; any value returned
        // at once is wrapped in Result, because this call's result is a Result.
        if (resultObj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return resultObj;
        }
        return new Result(resultObj);
    }
}
