/*
 * Resume state for DispatchingCollector.emit. Each resume stores the value, sets the high bit of
 * labelBits and re-enters emit with this object and a null value.
 */
package app.flow.emit;

import app.flow3.DispatchingCollector;
import app.ui.Continuation;
import suspension.ContinuationImpl;

public final class SharedEmitContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final DispatchingCollector collector;

    public SharedEmitContinuation(DispatchingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits = labelBits | 0x8000_0000;
        // The return value of emit, including any suspension marker, goes straight back to the
        // resumer.
        return collector.emit(null, this);
    }
}
