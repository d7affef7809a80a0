/*
 * Runs in two steps. On the thread that runs it, the drawable is painted over the whole canvas.
 * After that, a BitmapScaleTask is queued on BackgroundExecutor, so scaling happens off this
 * thread. The callback is stored under its OnBitmapReady supertype and handed on unchanged.
 */
package app.ui.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.instabug.library.util.BitmapUtils$OnBitmapReady;

import bitmap.BitmapReadyCallback;
import app.executor.BackgroundExecutor;

/**
 * Draws a drawable onto the canvas, then scales the backing bitmap in the background.
 */
public final class DrawableToBitmapTask implements Runnable {
    public final Drawable drawable;
    public final Canvas canvas;
    public final int width;
    public final int height;
    public final BitmapUtils$OnBitmapReady callback;
    public final Bitmap bitmap;

    public DrawableToBitmapTask(Drawable d, Canvas c, int w, int h, BitmapReadyCallback cb, Bitmap bm) {
        this.drawable = d;
        this.canvas = c;
        this.width = w;
        this.height = h;
        this.callback = cb;
        this.bitmap = bm;
    }

    @Override
    public final void run() {
        int cw = canvas.getWidth();
        int ch = canvas.getHeight();
        // Bounds are reset to the canvas size on every run, so the drawable is stretched to fill
        // the canvas whatever bounds it had before.
        drawable.setBounds(0, 0, cw, ch);
        drawable.draw(canvas);
        // This is queued only after draw returns. The stored width and height are passed on as the
        // ratio pair, not the canvas size, so they decide the scaled shape.
        BackgroundExecutor.execute(new BitmapScaleTask(width, height, callback, bitmap));
    }
}
