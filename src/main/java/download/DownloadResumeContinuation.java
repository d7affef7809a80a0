package download;

import com.torrodex.outdoor.lib.route.download.impl.worker.DownloadWorker;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of {@link DownloadWorker#deleteDownload}; a finished call
 * hands back its Unit as it is (deleteDownload returns no {@link Result}).
 */
public final class DownloadResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DownloadWorker worker;

    public DownloadResumeContinuation(
            DownloadWorker downloadWorker,
            Continuation<? super DownloadResumeContinuation> continuation
    ) {
        super((Continuation) continuation);
        this.worker = downloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, so deleteDownload continues from label and reads its state
        // from this frame.
        this.label |= Integer.MIN_VALUE;
        Object obj = DownloadWorker.deleteDownload(this.worker, null, this);
        // The suspension marker and a finished call's Unit both pass through unchanged: the
        // function returns no Result, so nothing is boxed.
        return obj;
    }
}
