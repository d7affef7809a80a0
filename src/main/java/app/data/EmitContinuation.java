package app.data;

import app.flow2.MappingCollector;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation used by {@link MappingCollector#emit}; it stores the
 * resumed result and calls emit again.
 */
public final class EmitContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public final MappingCollector flow;

    public EmitContinuation(MappingCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower label bits, so emit can tell this call is a
        // resumption with this continuation.
        label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
