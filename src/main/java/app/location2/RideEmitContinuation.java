/*
 * Continuation for a suspended DispatchingCollector.emit call. It keeps the result and a label
 * between suspension and resumption, and on resume it passes itself back into emit with a null
 * value.
 */
package app.location2;

import app.flow3.DispatchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RideEmitContinuation extends ContinuationImpl {
    public final DispatchingCollector flow;
    public Object result;
    public int label;

    public RideEmitContinuation(DispatchingCollector dispatchingCollector, Continuation continuation) {
        super(continuation);
        this.flow = dispatchingCollector;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
