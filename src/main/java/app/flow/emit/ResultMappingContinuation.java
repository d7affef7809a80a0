/*
 * Resume state for RouteDownloadRepository.fetchRoute. On resume it saves the value, marks
 * labelBits and calls fetchRoute again with this object. A finished result is wrapped in Result,
 * while the suspension marker is passed through unchanged.
 */
package app.flow.emit;

import app.ui.Continuation;
import intrinsics.CoroutineSingletons;
import stdlib.Result;
import suspension.ContinuationImpl;

public final class ResultMappingContinuation extends ContinuationImpl {
    public int labelBits;
    public Object source;
    public Object value;
    public final RouteDownloadRepository repository;

    public ResultMappingContinuation(RouteDownloadRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.labelBits = labelBits | 0x8000_0000;
        Object result = repository.fetchRoute(null, this);
        // The marker must not be wrapped, because the caller tests for it by identity to know the
        // work has not finished.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
