/*
 * Holds the resume state for the worker's sendCompletion suspend call. invokeSuspend stores the
 * value it was resumed with and re-enters sendCompletion, passing this object.
 */
package creation.sync;

import com.torrodex.outdoor.create.data.worker.SendSolriZoCompletedWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CompletedWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SendSolriZoCompletedWorker this$0;

    public CompletedWorkerContinuation(SendSolriZoCompletedWorker sendSolriZoCompletedWorker, Continuation continuation) {
        super(continuation);
        this.this$0 = sendSolriZoCompletedWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the re-entry as a resumption. OR leaves the other bits of
        // label unchanged.
        this.label |= Integer.MIN_VALUE;
        return SendSolriZoCompletedWorker.sendCompletion(this.this$0, this);
    }
}
