/*
 * Holds the coroutine state for a suspending emit call on a CatalogCollector. When resumed, it
 * stores the result and calls emit again with itself as the continuation, so the collector can
 * continue from the saved label.
 */
package app.lorreren;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.catalog.CatalogCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final CatalogCollector collector;

    /**
     * Suspension point to resume at; invokeSuspend sets the sign bit to mark a resumed call.
     */
    public int label;
    public Object result;

    public FlowEmitContinuation(@NonNull CatalogCollector collector, @Nullable Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
