/*
 * Receives either a captured bitmap or the error that stopped its capture.
 */
package app.callbacks2;

import android.graphics.Bitmap;

public interface BitmapListener {

    public abstract void onError(Throwable th);

    public abstract void onBitmap(Bitmap bitmapOrNull);
}
