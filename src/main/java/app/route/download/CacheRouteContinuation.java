/*
 * Keeps the suspended state of RouteDownloadRepository.getGeometry: routeId and label persist
 * between suspensions, and result holds the value the coroutine is resumed with.
 */
package app.route.download;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheRouteContinuation extends ContinuationImpl {
    public String routeId;
    public Object result;
    public int label;
    public final RouteDownloadRepository repository;

    public CacheRouteContinuation(RouteDownloadRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // With a null argument, getGeometry works from this object; its return, suspension marker
        // included, is passed up unwrapped.
        return repository.getGeometry(null, this);
    }
}
