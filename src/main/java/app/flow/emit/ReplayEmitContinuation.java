/*
 * Resume state for DispatchingCollector.emit. Each resume records the value, sets the high bit of
 * labelBits and calls emit with this object and a null value.
 */
package app.flow.emit;

import app.flow3.DispatchingCollector;
import app.ui.Continuation;
import suspension.ContinuationImpl;

public final class ReplayEmitContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final DispatchingCollector collector;

    public ReplayEmitContinuation(DispatchingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits = labelBits | 0x8000_0000;
        // The null first argument means the state to continue from is held on this object.
        return collector.emit(null, this);
    }
}
