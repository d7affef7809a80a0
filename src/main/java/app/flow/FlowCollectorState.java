/*
 * Continuation for MappingCollector.emit. On resumption it records the result, ORs the sign bit
 * into state and calls emit again with a null value and itself as the continuation.
 */
package app.flow;

import app.flow2.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorState extends ContinuationImpl {
    public Object result;
    public int state;
    public final MappingCollector this$0;

    public FlowCollectorState(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
