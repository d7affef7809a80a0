/*
 * Runs on whichever thread executes it. It turns the stored width/height pair into a target box no
 * larger than 24 by 24 that keeps their ratio, asks BitmapScaler for the scaled copy of bitmap,
 * and passes that result straight to the OnBitmapReady callback.
 */
package app.ui.util;

import android.graphics.Bitmap;

import com.instabug.library.util.BitmapUtils$OnBitmapReady;

import provider.BitmapScaler;

/**
 * Scales a bitmap to fit 24x24 while keeping the given aspect ratio and hands it to the callback.
 */
public final class BitmapScaleTask implements Runnable {
    public final int platformWidth;
    public final int height;
    public final BitmapUtils$OnBitmapReady callback;
    public final Bitmap bitmap;

    public BitmapScaleTask(int platformWidth, int platformHeight, BitmapUtils$OnBitmapReady cb, Bitmap bm) {
        this.platformWidth = platformWidth;
        this.height = platformHeight;
        this.callback = cb;
        this.bitmap = bm;
    }

    @Override
    public final void run() {
        // Both sides start at 24 and only the shorter side is shrunk. With width 100 and height
        // 200, targetW = 100/200*24 = 12 and targetH stays 24. With 300 by 150, targetH = 12.
        // Equal sides, including both zero, keep 24 by 24.
        float targetW = 24.0f;
        float targetH = 24.0f;
        if (height > platformWidth) {
            // The float cast keeps the ratio from being truncated by integer division, which would
            // give 0 for any ratio below one. A zero width with a positive height yields a target
            // width of 0.
            targetW = (((float) platformWidth) / height) * 24.0f;
        } else if (height < platformWidth) {
            targetH = (((float) height) / platformWidth) * 24.0f;
        }
        Bitmap scaled = BitmapScaler.scale(bitmap, targetW, targetH);
        callback.onBitmapReady(scaled);
    }
}
