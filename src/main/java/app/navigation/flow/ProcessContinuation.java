package app.navigation.flow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.routes.model.Filters;
import kotlin.Result;

/**
 * Continuation state for a suspending route load on a {@link RouteFetcher}.
 */
public final class ProcessContinuation extends ContinuationImpl {

    /** Holds the returned value from the most recent suspend point. */
    public Object result;

    /** Label field used to continue the continuation. */
    public int label;

    public final RouteFetcher source;

    public Filters value;

    public RouteFetcher step;

    public ProcessContinuation(RouteFetcher source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadRoute with this same continuation, so it sees the label and result stored
        // above.
        Object outcome = this.source.loadRoute(null, this);
        // A suspension marker is returned unchanged; any other outcome is wrapped in Result first.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
