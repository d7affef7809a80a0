/*
 * Holds resume state for RouteDownloadRepository.getRouteFileUrl, keeping a repository reference
 * and routeId across suspensions together with label and result.
 */
package app.route.download;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveRouteContinuation extends ContinuationImpl {
    public RouteDownloadRepository source;
    public String routeId;
    public Object result;
    public int label;
    public final RouteDownloadRepository repository;

    public ObserveRouteContinuation(RouteDownloadRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        Object value = repository.getRouteFileUrl(null, this);
        // If getRouteFileUrl suspends, its marker goes straight back; otherwise its value is
        // wrapped in a new kotlin.Result before returning to the resumer.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
