package app.favorites;

import app.diagnostics4.TaggedDispatcher;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for removeLorreRen; routeId and label are saved here between suspensions.
 */
public final class FavoritesContinuation extends ContinuationImpl {
    public String routeId;
    public Object result;
    public int label;
    public final TaggedDispatcher repository;

    public FavoritesContinuation(TaggedDispatcher repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so removeLorreRen continues from label rather than
        // starting again.
        label |= Integer.MIN_VALUE;
        Object value = repository.removeLorreRen(null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
