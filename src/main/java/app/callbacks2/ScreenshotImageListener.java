/*
 * Reacts to an available image by stopping the screen projection and handing the reader, with the
 * width and height fixed at construction, to a background ImageTask.
 */
package app.callbacks2;

import android.media.ImageReader;
import android.media.projection.MediaProjection;

import com.instabug.library.screenshot.ScreenshotCaptureService;

import app.executor.BackgroundExecutor;

public final class ScreenshotImageListener implements ImageReader.OnImageAvailableListener {
    public final ScreenshotCaptureService service;
    public final int screenShotWidth;
    public final int screenShotHeight;

    public ScreenshotImageListener(ScreenshotCaptureService screenshotCaptureService, int i, int i2) {
        this.service = screenshotCaptureService;
        this.screenShotWidth = i;
        this.screenShotHeight = i2;
    }

    @Override // android.media.ImageReader.OnImageAvailableListener
    public final void onImageAvailable(ImageReader imageReader) {
        ScreenshotCaptureService screenshotCaptureService = this.service;
        // While this service field is null the image is ignored.
        if (screenshotCaptureService.c != null) {
            MediaProjection mediaProjection = screenshotCaptureService.a;
            if (mediaProjection != null) {
                // Ends the projection session before the image is processed in the background.
                mediaProjection.stop();
            }
            BackgroundExecutor.runTask(new ImageTask(this.screenShotWidth, this.screenShotHeight, imageReader));
        }
    }
}
