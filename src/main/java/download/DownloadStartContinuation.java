/*
 * Holds the suspension state of the worker's doWork: the worker, the resumed result and a label.
 * When the coroutine resumes, it calls doWork again on that worker.
 */
package download;

import com.torrodex.outdoor.lib.route.download.impl.worker.DownloadWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of {@link DownloadWorker#doWork}.
 */
public final class DownloadStartContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DownloadWorker worker;

    public DownloadStartContinuation(DownloadWorker $receiver, Continuation<? super DownloadStartContinuation> $completion) {
        super((Continuation) $completion);
        this.worker = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells doWork that this is a resumption and not a new call.
        this.label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
