/*
 * Receives the Uri of each saved file and a separate completion signal.
 */
package app.callbacks2;

import android.net.Uri;

public interface UriListener {

    public abstract void onDone();

    public abstract void onFileSaved(Uri uri);
}
