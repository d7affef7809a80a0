/*
 * Holds resume state for RouteDownloadRepository.saveRoute. The source, routeId and
 * DownloadedLorreRen request fields keep the call's data across suspensions, alongside label and
 * result.
 */
package app.route.download;

import app.route.download2.DownloadedLorreRen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchRouteContinuation extends ContinuationImpl {
    public RouteDownloadRepository source;
    public String routeId;
    public DownloadedLorreRen request;
    public Object result;
    public int label;
    public final RouteDownloadRepository repository;

    public FetchRouteContinuation(RouteDownloadRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // All three arguments are null on re-entry, so saveRoute relies on the fields above; its
        // return passes through unwrapped.
        return repository.saveRoute(null, null, null, this);
    }
}
