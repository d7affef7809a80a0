/*
 * Resumes a suspended MappingCollector.emit: invokeSuspend stores the value it was resumed with,
 * sets the top bit of label, and calls emit again with null and this continuation, which carries
 * that stored state.
 */
package app.util4;

import app.flow2.MappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public CollectContinuation(MappingCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
