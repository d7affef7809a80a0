/*
 * Holds the suspended state of MappingCollector.emit and, on resumption, records the value and
 * re-enters emit with itself so the collector continues where it stopped.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final MappingCollector collector;
    public int label;
    public Object result;

    public FlowEmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so emit reuses this frame and its label.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
