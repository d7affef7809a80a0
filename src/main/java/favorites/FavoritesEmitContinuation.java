/*
 * Holds the suspension state of DispatchingCollector.emit: the collector, the resumed result and a
 * label. When the coroutine resumes, it calls emit again on that collector with itself.
 */
package favorites;

import app.flow3.DispatchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of {@link DispatchingCollector#emit}.
 */
public final class FavoritesEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DispatchingCollector this$0;

    public FavoritesEmitContinuation(
            DispatchingCollector $receiver,
            Continuation<? super FavoritesEmitContinuation> continuation
    ) {
        super((Continuation) continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        // Passes null as the value and this object as the continuation for the resumed call.
        return this.this$0.emit(null, this);
    }
}
