/*
 * Keeps the screen-projection permission result and starts the screenshot service with it, then
 * routes the service's capture result back to the listener from the latest request. The singleton
 * registers itself with a pool holder during class initialization, before INSTANCE is assigned.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.instabug.library.screenshot.ScreenshotCaptureService;

import app.capture.CaptureResult;
import core.config.TertiaryPoolHolder;
import app.core.AppContextHolder;
import app.functions.ValueConsumer;
import tasks.TaskRunner;

public final class ScreenshotRequester implements ValueConsumer {
    public static final ScreenshotRequester INSTANCE;
    public BitmapListener callback;
    public Intent projectionIntent;

    static {
        ScreenshotRequester screenshotRequester = new ScreenshotRequester();
        TertiaryPoolHolder.getSecondaryInstance().register(screenshotRequester);
        INSTANCE = screenshotRequester;
    }

    public final void onActivityResult(int i, Intent intent, boolean z, BitmapListener bitmapListener) {
        boolean z2;
        // -1 is Activity.RESULT_OK; any other code or a missing intent clears the stored
        // permission, so a later request starts the service with a null extra.
        if (i == -1 && intent != null) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z2) {
            this.projectionIntent = intent;
        } else {
            this.projectionIntent = null;
        }
        if (z && bitmapListener != null) {
            // Posts the capture 500 ms later on the calling thread's looper, which the no-argument
            // Handler requires that thread to have.
            new Handler().postDelayed(new TaskRunner(25, this, bitmapListener), 500L);
        }
    }

    @Override
    public final void accept(Object obj) {
        Throwable error;
        CaptureResult captureResult = (CaptureResult) obj;
        BitmapListener bitmapListener = this.callback;
        if (bitmapListener != null) {
            int i = captureResult.status;
            // Status 0 delivers a non-null bitmap and status 1 a non-null error; other statuses
            // and missing payloads are dropped silently.
            if (i != 0) {
                if (i == 1 && (error = captureResult.error) != null) {
                    bitmapListener.onError(error);
                    return;
                }
                return;
            }
            Bitmap bitmap = captureResult.bitmap;
            if (bitmap != null) {
                bitmapListener.onBitmap(bitmap);
            }
        }
    }

    public final void requestCapture(BitmapListener bitmapListener) {
        // Overwrites any earlier listener, so only the latest request hears the result; without a
        // context the listener is stored but no service starts.
        this.callback = bitmapListener;
        Context context = AppContextHolder.instance.getContext();
        if (context != null) {
            Intent intent = this.projectionIntent;
            int i = ScreenshotCaptureService.e;
            Intent intent2 = new Intent(context, ScreenshotCaptureService.class);
            intent2.putExtra("instabug.intent.extra.MEDIA_PROJ_INTENT", intent);
            context.startService(intent2);
        }
    }
}
