/*
 * Resume state for DispatchingCollector.emit. It stores the resume value, sets the high bit of
 * labelBits and calls emit again with itself as the continuation.
 */
package app.flow.emit;

import app.flow3.DispatchingCollector;
import app.ui.Continuation;
import suspension.ContinuationImpl;

public final class EmitStateContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final DispatchingCollector collector;

    public EmitStateContinuation(DispatchingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits = labelBits | 0x8000_0000;
        // The value argument is null on re-entry; the stored result carries what emit continues
        // with.
        return collector.emit(null, this);
    }
}
