/*
 * Holds the suspension state of DownloadWorker.fetchDownload. When the coroutine resumes, it calls
 * fetchDownload again with itself. A finished value is then boxed into a Result before it is
 * returned, and a suspension is passed through as is.
 */
package download;

import com.torrodex.outdoor.lib.route.download.impl.worker.DownloadWorker;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of {@link DownloadWorker#fetchDownload}; a finished call
 * is wrapped into a {@link Result}.
 */
public final class DownloadStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DownloadWorker worker;

    public DownloadStepContinuation(DownloadWorker $receiver, Continuation<? super DownloadStepContinuation> $completion) {
        super((Continuation) $completion);
        this.worker = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;

        Object object = DownloadWorker.fetchDownload(worker, null, this);
        // The suspension marker must reach the caller unwrapped, so only a completed value is
        // boxed.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return boxResult(object);
    }

    /**
     * Boxes through reflection on Result's box-impl method. If that method can't be found or
     * called, the error surfaces as an IllegalStateException.
     */
    private static Object boxResult(Object value) {
        try {
            return Result.class.getMethod("box-impl", Object.class).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
