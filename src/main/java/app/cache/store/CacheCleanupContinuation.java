/*
 * Holds the suspended state of GpxExporter.getSessionSummary and, on each resumption, stores the
 * incoming value and calls that method again with itself as the frame.
 */
package app.cache.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheCleanupContinuation extends ContinuationImpl {
    public final GpxExporter exporter;
    public int label;
    public Object result;

    public CacheCleanupContinuation(GpxExporter exporter, Continuation continuation) {
        super(continuation);
        this.exporter = exporter;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, so the callee reuses this frame and continues
        // from its stored label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return exporter.getSessionSummary(this);
    }
}
