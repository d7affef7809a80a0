/*
 * Result of loading a bitmap: kind 0 carries the bitmap and kind 1 carries the exception that
 * stopped the load.
 */
package app.util5;

import android.graphics.Bitmap;

public final
class LoadResult {
    public Bitmap bitmap;
    public final int kind;
    public Throwable error;

    public LoadResult(Bitmap bitmap) {
        this.kind = 0;
        this.bitmap = bitmap;
    }

    public LoadResult(Exception error) {
        this.kind = 1;
        this.error = error;
    }
}
