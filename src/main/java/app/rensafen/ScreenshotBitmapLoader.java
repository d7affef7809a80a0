/*
 * Callable that the preview fragment runs on a background thread to turn a screenshot URI into a
 * Bitmap. It removes every "_e" from the URI, reads the attachment bytes and decodes them. If the
 * read fails, it returns a blank 1x1 bitmap instead.
 */
package app.rensafen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.dispatch2.ReadResult;
import app.logging.SdkUtils;

import java.util.Arrays;
import java.util.concurrent.Callable;

public final class ScreenshotBitmapLoader implements Callable {
    public final String uri;

    public ScreenshotBitmapLoader(String uri) {
        this.uri = uri;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // For example, "shot_e.png" is read as "shot.png".
        ReadResult readResult = SdkUtils.readAttachmentBytes(this.uri.replace("_e", ""));
        Bitmap bitmap;
        if (readResult.success) {
            byte[] bytes = (byte[]) readResult.value;
            byte[] copy = Arrays.copyOf(bytes, bytes.length);
            // Android's decodeByteArray returns null when the bytes are not a decodable image, so
            // a successful read can still produce a null result.
            bitmap = BitmapFactory.decodeByteArray(copy, 0, copy.length);
        } else {
            // 1x1 placeholder when the screenshot can't be read
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }
}
