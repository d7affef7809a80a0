/*
 * Callback pair: onSuccess receives a Uri, and onError receives the failure.
 */
package app.ui.util;

import android.net.Uri;

public interface UriResultListener {
    void onSuccess(Uri uri);

    void onError(Throwable throwable);
}
