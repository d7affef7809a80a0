/*
 * Holds resume state for RouteDownloadRepository.getDownloadStatus: label and the resume result.
 */
package app.route.download;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateRouteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RouteDownloadRepository repository;

    public UpdateRouteContinuation(RouteDownloadRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Both leading arguments are null on re-entry, so getDownloadStatus works from this
        // object; its return goes back unwrapped.
        return repository.getDownloadStatus(null, null, this);
    }
}
