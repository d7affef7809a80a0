/*
 * A Runnable that does one of two jobs, fixed by the constructor used. Mode 1 puts a
 * SystemForegroundService into the foreground with a notification, picking a starter by SDK level.
 * Mode 2 waits for the current GL context to finish, pauses briefly and reads a block of pixels
 * into an IntBuffer. It then counts down a latch, so another thread waiting on that latch can use
 * the filled buffer. The two int fields and two object fields change meaning with the mode.
 */
package worker;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

import foreground.ForegroundStarterApi29;
import foreground.ForegroundStarterApi31;

import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

public final class ForegroundOrReadTask implements Runnable {
    /**
     * 1 means foreground start and 2 means pixel read; only the constructors set it.
     */
    public final int mode;
    /**
     * The notification id in mode 1, or the read width in pixels in mode 2.
     */
    public final int idOrWidth;
    /**
     * The foreground flags in mode 1, or the read height in pixels in mode 2.
     */
    public final int flagsOrHeight;
    /**
     * The Notification in mode 1, or the destination IntBuffer in mode 2.
     */
    public final Object payload;
    /**
     * The SystemForegroundService in mode 1, or the CountDownLatch released after the read in mode
     * 2.
     */
    public final Object target;

    public ForegroundOrReadTask(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        this.mode = 1;
        this.target = systemForegroundService;
        this.idOrWidth = i;
        this.payload = notification;
        this.flagsOrHeight = i2;
    }

    public ForegroundOrReadTask(int i, int i2, IntBuffer intBuffer, CountDownLatch countDownLatch) {
        this.mode = 2;
        this.idOrWidth = i;
        this.flagsOrHeight = i2;
        this.payload = intBuffer;
        this.target = countDownLatch;
    }

    @Override
    public final void run() {
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (this.mode) {
            case 1:
                int i = Build.VERSION.SDK_INT;
                int i2 = this.flagsOrHeight;
                int i3 = this.idOrWidth;
                // Example: on SDK 30 the API 29 starter runs. Below 29 the plain startForeground
                // is used and the flags value is not passed on.
                if (i >= 31) {
                    ForegroundStarterApi31.start((SystemForegroundService) obj2, i3, (Notification) obj, i2);
                    return;
                } else if (i >= 29) {
                    ForegroundStarterApi29.start((SystemForegroundService) obj2, i3, (Notification) obj, i2);
                    return;
                } else {
                    ((SystemForegroundService) obj2).startForeground(i3, (Notification) obj);
                    return;
                }
            // Handles mode 2, and also any other mode value, though the constructors set only 1 or
            // 2.
            default:
                // Reads from whatever EGL context is current on the thread running this task.
                EGL10 egl10 = (EGL10) EGLContext.getEGL();
                // Pending GL work is waited on and finished before the read, so the read sees
                // completed rendering.
                egl10.eglWaitGL();
                GL10 gl10 = (GL10) egl10.eglGetCurrentContext().getGL();
                gl10.glFinish();
                // The 200 ms pause comes after glFinish; an interrupt only ends it early and is
                // not passed on.
                try {
                    Thread.sleep(200L);
                } catch (InterruptedException unused) {
                }
                // Reads width by height pixels from the lower-left origin into the buffer, then
                // releases the latch.
                gl10.glReadPixels(0, 0, this.idOrWidth, this.flagsOrHeight, 6408, 5121, (IntBuffer) obj);
                ((CountDownLatch) obj2).countDown();
                return;
        }
    }
}
