/*
 * Receives the result of an asset download and routes it by kind. For kind 0, success goes to a
 * TaskRunner run on the main thread, and failure is only logged. For any other kind, success goes
 * to a TaskRunner wrapped in an l_2 that is enqueued on the shared SyncCallback, which is then
 * told to execute. Failure goes to the subscriber stored in request.
 */
package feature.requests.ui;

import app.logging.ViewUtils;

import app.executor.BackgroundExecutor;

import app.util5.AssetResult;

import apm.network.SyncCallback;

import com.instabug.bug.l_2;

import results.ResultCallback;

import streams.SubscriberWrapper;

import tasks.TaskRunner;

import subscribers.Subscriber;

import java.io.Serializable;

public final class AssetDownloadCallback implements ResultCallback {
    public final int kind;
    public final Object request;
    public final Object target;

    /**
     * The second argument lands in target and the third in request. For kinds other than 0,
     * request must be a SubscriberWrapper that is also a Subscriber, or onFailure throws
     * ClassCastException.
     */
    public AssetDownloadCallback(int i, Object obj, Serializable serializable) {
        this.kind = i;
        this.target = obj;
        this.request = serializable;
    }

    @Override
    public final void onSuccess(AssetResult assetResult) {
        switch (this.kind) {
            case 0:
                BackgroundExecutor.runOnMainThread(new TaskRunner(14, this, assetResult));
                return;
            default:
                TaskRunner taskRunner = new TaskRunner(27, this, assetResult);
                SyncCallback syncCallback = SyncCallback.getInstance();
                syncCallback.enqueue(new l_2(1, taskRunner));
                syncCallback.execute();
                return;
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        switch (this.kind) {
            case 0:
                ViewUtils.logError("IBG-FR", "Asset Entity downloading got error");
                return;
            default:
                SubscriberWrapper subscriberWrapper = (SubscriberWrapper) this.request;
                Subscriber subscriber = (Subscriber) subscriberWrapper;
                // A disposed subscriber takes no more events, so the error is logged as a warning
                // instead.
                if (!subscriber.isDisposed()) {
                    subscriber.onError(th);
                    return;
                }
                ViewUtils.logWarning("IBG-Surveys", "Assets Request got error: " + th);
                return;
        }
    }
}
