/*
 * Suspension frame for DispatchingCollector.emit. On resume it saves the value, sets the top bit
 * of label, and re-enters emit with null and itself, handing back whatever emit returns.
 */
package app.sync;

import app.flow3.DispatchingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ForwardContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final DispatchingCollector flow;

    public ForwardContinuation(DispatchingCollector repositionPollingFlow, Continuation continuation) {
        super(continuation);
        this.flow = repositionPollingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
