/*
 * Holds resume state for MappingCollector.emit; label and result are kept here while emit is
 * suspended.
 */
package app.route.download;

import app.flow2.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitFavoritesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitFavoritesContinuation(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // emit is re-entered with a null value and this object; its return, suspension marker
        // included, goes back unwrapped.
        return collector.emit(null, this);
    }
}
