/*
 * Resumable continuation for a suspended emit call on a DispatchingCollector. When resumed, it
 * keeps the resume value in result, sets a marker bit in label, and calls emit again with itself.
 */
package app.map.search;

import app.flow3.DispatchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {

    public CollectContinuation(DispatchingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    public final DispatchingCollector collector;
    /**
     * Value the coroutine was resumed with, stored by invokeSuspend before emit is re-entered.
     */
    public Object result;
    /**
     * invokeSuspend only ORs in the sign bit, so any lower bits already in label are kept.
     */
    public int label;

    @Override
    public Object invokeSuspend(Object o) {
        this.result = o;
        // Marks the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;

        // Passes null as the value and this continuation, so emit gets the stored result and label
        // through the public fields.
        return collector.emit(null, this);
    }

}
