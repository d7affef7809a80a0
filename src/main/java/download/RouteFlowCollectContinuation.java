/*
 * Holds the suspension state of MappingCollector.emit: the collector, the resumed result and a
 * label. When the coroutine resumes, it calls emit on the same collector.
 */
package download;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow2.MappingCollector;

/**
 * Continuation of {@link MappingCollector#emit}.
 */
public final class RouteFlowCollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingCollector collector;

    public RouteFlowCollectContinuation(
            MappingCollector $collector,
            Continuation<? super RouteFlowCollectContinuation> continuation
    ) {
        super((Continuation) continuation);
        this.collector = $collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The value argument is null here because the call resumes emit with this continuation
        // rather than emitting anew.
        return this.collector.emit(null, this);
    }
}
