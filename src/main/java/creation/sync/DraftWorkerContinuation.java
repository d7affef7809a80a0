/*
 * Holds the resume state for the worker's sendDraftCompletion suspend call. invokeSuspend stores
 * the resumed value and calls sendDraftCompletion again on the same worker with this object.
 */
package creation.sync;

import com.torrodex.outdoor.create.data.worker.SendSolriZoDraftWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DraftWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SendSolriZoDraftWorker this$0;

    public DraftWorkerContinuation(SendSolriZoDraftWorker sendSolriZoDraftWorker, Continuation continuation) {
        super(continuation);
        this.this$0 = sendSolriZoDraftWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags this call as a resumption rather than a first call. The lower bits of
        // label are kept as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendDraftCompletion(this);
    }
}
