/*
 * Holds the suspended state of GpxExporter.exportSessionToGpx, with a slot for a saved exporter,
 * and re-enters that method with itself on resumption.
 */
package app.cache.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheRefreshContinuation extends ContinuationImpl {
    public final GpxExporter exporter;
    public int label;
    public GpxExporter savedExporter;
    public Object result;

    public CacheRefreshContinuation(GpxExporter exporter, Continuation continuation) {
        super(continuation);
        this.exporter = exporter;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit flags a resumption, so the method reuses this frame and its label rather
        // than starting again.
        this.label |= Integer.MIN_VALUE;
        return exporter.exportSessionToGpx(0L, this);
    }
}
