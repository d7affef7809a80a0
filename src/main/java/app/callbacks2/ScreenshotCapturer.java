/*
 * Starts a background screenshot task for a network log store and reports any failure to start it.
 * Because capture is synchronized on the shared singleton, concurrent requests run one at a time.
 * The store's cache must hold a tagged handler and its dataSource a BitmapListener.
 */
package app.callbacks2;

import android.app.Activity;

import apm.network.ApmNetworkLogStore;
import apm.network.DataHandler;

import app.di.factories.StorageFactory;
import app.executor.BackgroundExecutor;
import app.lang.ResultUtils;
import app.lang.UnitValue;
import app.callbacks.TaggedHandler;
import app.reporting.NonFatalReporter;
import app.logging.SdkUtils;
import app.logging.ViewUtils;
import app.launch.TaskRunnable;

import java.lang.ref.Reference;

public final class ScreenshotCapturer implements CaptureCallback {
    public static final ScreenshotCapturer INSTANCE = new ScreenshotCapturer();

    @Override // app.callbacks2.CaptureCallback
    public final synchronized void capture(ApmNetworkLogStore apmNetworkLogStore) {
        Object obj;
        // Anything thrown while reading the activity or scheduling the task, including a
        // ClassCastException from the cache cast, becomes a failure value instead of propagating.
        try {
            Reference reference = ((TaggedHandler) apmNetworkLogStore.cache).targetRef;
            if (reference != null) {
                Activity activity = (Activity) reference.get();
                if (activity != null && !activity.isFinishing()) {
                    activity.isDestroyed();
                }
            }
            DataHandler dataHandler = StorageFactory.dataHandler;
            BackgroundExecutor.runNamedTask(new TaskRunnable(26, apmNetworkLogStore), "screenshot");
            obj = UnitValue.INSTANCE;
        } catch (Throwable th) {
            obj = ViewUtils.wrapFailure(th);
        }
        Throwable failure = ResultUtils.exceptionOrNull(obj);
        if (failure != null) {
            String resolveErrorMessage = SdkUtils.resolveErrorMessage("couldn't capturing screenshot", failure);
            NonFatalReporter.reportNonFatal(0, resolveErrorMessage, failure);
            ViewUtils.logError("IBG-Core", resolveErrorMessage);
        }
        // Only failures reach the listener here; after a successful start, delivery is left to the
        // background task, which receives the store.
        BitmapListener bitmapListener = (BitmapListener) apmNetworkLogStore.dataSource;
        Throwable failure2 = ResultUtils.exceptionOrNull(obj);
        if (failure2 != null) {
            bitmapListener.onError(failure2);
        }
    }
}
