/*
 * Holds resume state for RouteDownloadRepository.getDownloadType: label and the resume result.
 */
package app.route.download;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteRouteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RouteDownloadRepository repository;

    public DeleteRouteContinuation(RouteDownloadRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // getDownloadType is re-entered with a null argument and this object; its value,
        // suspension marker included, is returned unwrapped.
        return repository.getDownloadType(null, this);
    }
}
