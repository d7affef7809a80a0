/*
 * Continuation for DispatchingCollector.emit. On resume it stores the result and sets the sign bit
 * of label (label | Integer.MIN_VALUE). It then calls emit again with a null value and itself, so
 * the collector continues from its saved label.
 */
package app.completion2;

import app.flow3.DispatchingCollector;
import app.ui.SuspendCallback;
import coroutine.ContinuationBase;

public final class FlowCollectContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final DispatchingCollector collector;

    public FlowCollectContinuation(DispatchingCollector dispatchingCollector, SuspendCallback continuation) {
        super(continuation);
        this.collector = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
