/*
 * Resumption state for MappingCollector.emit. invokeSuspend keeps the resumed value in result,
 * marks state by setting its sign bit, and re-enters emit with null and this object.
 */
package app.flow;

import app.flow2.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitState extends ContinuationImpl {
    public Object result;
    public int state;
    public final MappingCollector this$0;

    public FlowEmitState(MappingCollector collector, Continuation continuation) {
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
