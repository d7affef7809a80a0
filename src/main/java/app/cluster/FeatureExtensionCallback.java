/*
 * Bridges a Mapbox feature-extension query to a Kotlin coroutine. The map calls run with its
 * Expected result, and run resumes the stored continuation with that object, whether it carries a
 * value or an error.
 */
package app.cluster;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.QueryFeatureExtensionCallback;

public final class FeatureExtensionCallback implements QueryFeatureExtensionCallback {

    public final int kind;
    public final kotlin.coroutines.Continuation continuation;

    public FeatureExtensionCallback(int i, kotlin.coroutines.Continuation continuation) {
        this.kind = i;
        this.continuation = continuation;
    }

    @Override
    public final void run(Expected expected) {
        int kind = this.kind;
        kotlin.coroutines.Continuation continuation = this.continuation;
        // Both branches do the same thing, so the kind number has no effect on the outcome.
        switch (kind) {
            case 0:
                continuation.resumeWith(expected);
                return;
            default:
                continuation.resumeWith(expected);
                return;
        }
    }
}
