/*
 * Suspension frame for DispatchingCollector.emit. When resumed it keeps the value, ORs the top bit
 * into label, and re-enters emit with null and itself, returning emit's result.
 */
package app.sync;

import app.flow3.DispatchingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final DispatchingCollector flow;

    public EmitContinuation(DispatchingCollector repositionPollingFlow, Continuation completion) {
        super(completion);
        this.flow = repositionPollingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
