package app.ui.util;

import android.net.Uri;

/**
 * Delivers a uri to a {@link UriResultListener}.
 * - kind 0: onSuccess(uri) if enabled and the uri is non-null,
 *           otherwise onError(Throwable("Uri equal null")).
 * - kind 1: onSuccess(uri) if enabled and the callback is non-null.
 */
public final class UriDispatchTask implements Runnable {
    public final boolean enabled;
    public final UriResultListener callback;
    public final Uri uri;
    public final int kind;

    /** kind=0: dispatch success or error based on the flag and a null check of the uri. */
    public UriDispatchTask(boolean permitted, Uri target, UriResultListener cb) {
        this.kind = 0;
        this.enabled = permitted;
        this.uri = target;
        this.callback = cb;
    }

    /** kind=1: forward success to the callback if enabled and the callback != null. */
    public UriDispatchTask(boolean permitted, UriResultListener cb, Uri target) {
        this.kind = 1;
        this.enabled = permitted;
        this.callback = cb;
        this.uri = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Both a disabled flag and a null uri end in onError, so kind 0 always calls the
                // callback and the callback must not be null.
                if (enabled && uri != null) {
                    callback.onSuccess(uri);
                } else {
                    callback.onError(new Throwable("Uri equal null"));
                }
                return;
            default:
                // Kind 1 does nothing when it is disabled or has no callback. When enabled, it can
                // pass a null uri to onSuccess.
                if (enabled && callback != null) {
                    callback.onSuccess(uri);
                }
                return;
        }
    }
}
