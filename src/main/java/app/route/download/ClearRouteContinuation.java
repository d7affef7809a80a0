/*
 * Holds resume state for RouteDownloadRepository.fetchRouteSummary. Only label and result are
 * stored, so the call keeps no saved argument across suspensions.
 */
package app.route.download;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearRouteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RouteDownloadRepository repository;

    public ClearRouteContinuation(RouteDownloadRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        Object value = repository.fetchRouteSummary(null, this);
        // The suspension marker is handed back as is; a finished value is boxed in a new
        // kotlin.Result before it goes back to the resumer.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
