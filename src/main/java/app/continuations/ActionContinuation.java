package app.continuations;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation used by {@link PlaceSearcher#searchPlaces}; it stores the
 * resumed result and calls searchPlaces again.
 */
public final class ActionContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public final PlaceSearcher owner;

    public ActionContinuation(PlaceSearcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower label bits, so searchPlaces can tell this call is
        // a resumption with this continuation.
        label |= Integer.MIN_VALUE;
        return owner.searchPlaces(null, this);
    }
}
