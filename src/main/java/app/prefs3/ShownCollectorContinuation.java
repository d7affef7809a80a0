/*
 * Holds a paused DispatchingCollector emit call; resuming saves the result, sets the sign bit of
 * label and calls emit again with a null value and this object as the continuation.
 */
package app.prefs3;

import app.flow3.DispatchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShownCollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector collector;

    public ShownCollectorContinuation(DispatchingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
