/*
 * Saved state for a suspended MappingCollector.emit call. On resume it stores the result, marks
 * label as resumed and calls emit again with a null value and itself.
 */
package app.lorreren;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow2.MappingCollector;

public final class RouteFlowContinuation extends ContinuationImpl {
    public final MappingCollector mappingCollector;
    public Object result;
    public int label;

    public RouteFlowContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.mappingCollector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mappingCollector.emit(null, this);
    }
}
