/*
 * Holds the suspension state of DownloadWorker.completeDownload: the worker, a resumed result and
 * a label. When the coroutine resumes, it calls completeDownload again with itself as the
 * continuation.
 */
package download;

import com.torrodex.outdoor.lib.route.download.impl.worker.DownloadWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of {@link DownloadWorker#completeDownload}.
 */
public final class DownloadFinishContinuation extends ContinuationImpl {
    public DownloadWorker L$0;
    public int label;
    public Object result;
    public final DownloadWorker owner;

    public DownloadFinishContinuation(DownloadWorker downloadWorker, Continuation<? super DownloadFinishContinuation> $completion) {
        super((Continuation) $completion);
        this.owner = downloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Resumption passes null for both ordinary arguments and hands this object in as the
        // continuation.
        return DownloadWorker.completeDownload(owner, null, null, this);
    }
}
