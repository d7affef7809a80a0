/*
 * Stores the result and step of a suspended DispatchingCollector.emit call; on resume it calls
 * emit again with a null value and this frame, so emit continues where it stopped.
 */
package app.completion.sync;

import app.flow3.DispatchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector collector;

    public EmitContinuation(DispatchingCollector dispatchingCollector, Continuation continuation) {
        this.collector = dispatchingCollector;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as resumed rather than new.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
