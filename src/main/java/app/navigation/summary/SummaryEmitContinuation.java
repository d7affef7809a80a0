/*
 * Holds the suspended state of SuspendingCollector.emit, with slots for a route activity model and
 * a flow collector, and re-enters emit with itself on resumption so the collector continues from
 * its label.
 */
package app.navigation.summary;

import app.activity2.RouteActivityWithLocations;
import app.collect.SuspendingCollector;
import app.ui.Continuation;
import o70.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class SummaryEmitContinuation extends ContinuationImpl {
    public final SuspendingCollector collector;
    public int label;
    public RouteActivityWithLocations summaryModel;
    public FlowCollector summaryJob;
    public Object result;

    public SummaryEmitContinuation(SuspendingCollector suspendingCollector, Continuation continuation) {
        super(continuation);
        this.collector = suspendingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so emit keeps using this frame and its saved
        // fields.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
