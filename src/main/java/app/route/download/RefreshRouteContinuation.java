/*
 * Holds resume state for RouteDownloadRepository.getRouteDownload; routeId and label persist
 * between suspensions, and result holds the resume value.
 */
package app.route.download;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshRouteContinuation extends ContinuationImpl {
    public String routeId;
    public Object result;
    public int label;
    public final RouteDownloadRepository repository;

    public RefreshRouteContinuation(RouteDownloadRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // The null argument leaves getRouteDownload to work from this object; its return,
        // suspension marker included, is not wrapped.
        return repository.getRouteDownload(null, this);
    }
}
