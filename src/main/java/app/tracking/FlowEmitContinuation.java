/*
 * Suspension record used when DispatchingCollector.emit suspends. It stores the resumed result and
 * calls emit again with this continuation and a null value.
 */
package app.tracking;

import app.flow3.DispatchingCollector;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector this$0;

    public FlowEmitContinuation(DispatchingCollector dispatchingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks the call as a resume. When emit receives this
        // continuation, it can then tell a resume apart from a first entry.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
