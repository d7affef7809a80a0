/*
 * Frame for a suspended CompletionFilteringCollector.emit that walks a list. Besides the result
 * and label, it keeps the downstream collector, the list and its iterator across suspensions.
 * Resuming calls emit again with a null value and this frame.
 */
package app.completion.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class ListEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CompletionFilteringCollector savedCollector;
    public kotlinx.coroutines.flow.FlowCollector downstream;
    public List items;
    public Iterator iterator;
    public final CompletionFilteringCollector collector;

    public ListEmitContinuation(CompletionFilteringCollector completionFilteringCollector, Continuation continuation) {
        this.collector = completionFilteringCollector;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the frame as resumed so emit reads its saved fields instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
