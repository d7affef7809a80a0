/*
 * Holds resume state for RouteDownloadRepository.fetchRouteDetails. Only label and result are
 * kept, with no saved argument across suspensions.
 */
package app.route.download;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncRouteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RouteDownloadRepository repository;

    public SyncRouteContinuation(RouteDownloadRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        Object value = repository.fetchRouteDetails(null, this);
        // The suspension marker passes through untouched; any other value is boxed in a new
        // kotlin.Result for the resumer.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
