/*
 * Holds the suspended state of GpxExporter.exportRecords, carrying a session and a Function3
 * alongside the label and result, and re-enters exportRecords with itself when resumed.
 */
package app.cache.store;

import app.tracking.entity.SessionWithEvents;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheLoadContinuation extends ContinuationImpl {
    public final GpxExporter exporter;
    public int label;
    public SessionWithEvents session;
    public kotlin.jvm.functions.Function3 content;
    public Object result;

    public CacheLoadContinuation(GpxExporter exporter, Continuation continuation) {
        super(continuation);
        this.exporter = exporter;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, so exportRecords continues from the stored
        // label using the kept fields.
        this.label |= Integer.MIN_VALUE;
        return exporter.exportRecords(null, null, this);
    }
}
