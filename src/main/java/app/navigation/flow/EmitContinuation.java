package app.navigation.flow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow3.DispatchingCollector;

/**
 * Continuation state for a suspending emit on a {@link DispatchingCollector}.
 */
public final class EmitContinuation extends ContinuationImpl {

    /** Holds the returned value from the most recent suspend point. */
    public Object result;

    /** Label field used to continue the continuation. */
    public int label;
    public final DispatchingCollector collector;

    public EmitContinuation(DispatchingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with this same continuation, so the label and result set just above are
        // visible to the resumed call.
        return this.collector.emit(null, this);
    }
}
