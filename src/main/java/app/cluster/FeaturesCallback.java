/*
 * Bridges a Mapbox feature query to a Kotlin coroutine by resuming the stored continuation with
 * the Expected object the map hands to run, whether it carries a value or an error.
 */
package app.cluster;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.QueryFeaturesCallback;

public final class FeaturesCallback implements QueryFeaturesCallback {
    public final int kind;
    public final kotlin.coroutines.Continuation continuation;

    public FeaturesCallback(int i, kotlin.coroutines.Continuation continuation) {
        this.kind = i;
        this.continuation = continuation;
    }

    @Override
    public final void run(Expected expected) {
        // Both branches are identical, so kind never changes the outcome.
        switch (this.kind) {
            case 0:
                this.continuation.resumeWith(expected);
                return;
            default:
                this.continuation.resumeWith(expected);
                return;
        }
    }
}
