/*
 * Callback that receives a finished Bitmap; MultiTaskRunnable task type 0 calls it.
 */
package app.ui.util;

import android.graphics.Bitmap;

public interface BitmapReadyListener {
    void onBitmapReady2(Bitmap bitmap);
}
