/*
 * Holds the suspended state of MappingCollector.emit and re-enters emit with itself once the
 * coroutine resumes, keeping the label so the collector continues in place.
 */
package app.cache.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheEmitContinuation4 extends ContinuationImpl {
    public final app.flow2.MappingCollector collector;
    public int label;
    public Object result;

    public CacheEmitContinuation4(app.flow2.MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks this frame as resuming, so emit keeps using it and its label.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
