/*
 * Holds the suspension state of DownloadWorker.reportError: the worker, a resumed result and a
 * label. When the coroutine resumes, it calls reportError again with itself so that the function
 * continues from its saved state.
 */
package download;

import com.torrodex.outdoor.lib.route.download.impl.worker.DownloadWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of {@link DownloadWorker#reportError}.
 */
public final class DownloadCleanupContinuation extends ContinuationImpl {
    public DownloadWorker L$0;
    public int label;
    public Object result;
    public final DownloadWorker owner;

    public DownloadCleanupContinuation(DownloadWorker $receiver, Continuation<? super DownloadCleanupContinuation> $completion) {
        super((Continuation) $completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks the label as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return DownloadWorker.reportError(owner, this);
    }
}
