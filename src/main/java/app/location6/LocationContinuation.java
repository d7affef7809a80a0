package app.location6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for a suspending call to open external navigation.
 */
public final class LocationContinuation extends ContinuationImpl {

    /** Holds the returned value from the most recent suspend point. */
    public Object result;

    /** Label field used to continue the continuation. */
    public int label;

    public final GoToNavigationHandler source;

    public GoToNavigationHandler stage;

    public LocationContinuation(GoToNavigationHandler source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-enters openExternalNavigation with zero coordinates and this same continuation, so it
        // sees the label and result stored above.
        return this.source.openExternalNavigation((double)0.0F, (double)0.0F, this);
    }
}
