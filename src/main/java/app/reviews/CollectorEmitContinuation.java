package app.reviews;

import app.collect.SuspendingCollector;

public final class CollectorEmitContinuation extends o70.c_2 {
    public Object result;
    public int label;
    public final SuspendingCollector collector;

    public CollectorEmitContinuation(SuspendingCollector suspendingCollector, m70.e_2 continuation) {
        super(continuation);
        this.collector = suspendingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then re-enters emit with a null value and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
