/*
 * Continuation frame for a suspended emit on DispatchingCollector: on resume it keeps the result,
 * sets the label's sign bit and calls emit again with itself as the continuation.
 */
package app.completion.sheet;

import app.flow3.DispatchingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SportCollectContinuation extends ContinuationImpl {
    public final DispatchingCollector collector;
    public Object result;
    public int label;

    public SportCollectContinuation(DispatchingCollector dispatchingCollector, Continuation completion) {
        super(completion);
        this.collector = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
