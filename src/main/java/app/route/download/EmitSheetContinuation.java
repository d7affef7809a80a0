/*
 * Holds resume state for MappingCollector.emit, keeping label and result while the call is
 * suspended.
 */
package app.route.download;

import app.flow2.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitSheetContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitSheetContinuation(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Re-enters emit with a null value and this object, and returns its result unwrapped,
        // suspension marker included.
        return collector.emit(null, this);
    }
}
