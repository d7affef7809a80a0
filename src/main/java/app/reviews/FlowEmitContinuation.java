/*
 * Holds the state of a suspended emit on a CatalogFlowCollector so that emit can resume at the
 * step where it stopped.
 */
package app.reviews;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.catalog.CatalogFlowCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CatalogFlowCollector collector;

    public FlowEmitContinuation(CatalogFlowCollector catalogFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = catalogFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, so that emit can tell re-entry apart from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        // null is passed as the value, because on re-entry the work goes on from the state kept in
        // this frame.
        return this.collector.emit(null, this);
    }
}
