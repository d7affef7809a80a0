/*
 * Holds resume state for RouteDownloadRepository.saveRouteZip, keeping a repository reference and
 * routeId between suspensions along with label and result.
 */
package app.route.download;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadRouteContinuation extends ContinuationImpl {
    public RouteDownloadRepository source;
    public String routeId;
    public Object result;
    public int label;
    public final RouteDownloadRepository repository;

    public LoadRouteContinuation(RouteDownloadRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        Object value = repository.saveRouteZip(null, this);
        // The suspension marker is returned as is. A completed value is boxed in a new
        // kotlin.Result, so the resumer sees a Result and not the raw value.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
