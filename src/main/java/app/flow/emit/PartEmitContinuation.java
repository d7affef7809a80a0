/*
 * Resume state for SuspendingCollector.emit. It also keeps the downstream FlowCollector between
 * suspensions. Each resume records the value, marks labelBits and re-enters emit with this object.
 */
package app.flow.emit;

import app.collect.SuspendingCollector;
import app.ui.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import suspension.ContinuationImpl;

public final class PartEmitContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public FlowCollector collector;
    public final SuspendingCollector suspendingCollector;

    public PartEmitContinuation(SuspendingCollector suspendingCollector, Continuation completion) {
        super(completion);
        this.suspendingCollector = suspendingCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Integer.MIN_VALUE is the same bit pattern as 0x8000_0000, so this marks the same high
        // bit as the sibling continuations.
        this.labelBits |= Integer.MIN_VALUE;
        return suspendingCollector.emit(null, this);
    }
}
