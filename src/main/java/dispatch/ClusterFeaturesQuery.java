package dispatch;

import com.mapbox.maps.RenderedQueryGeometry;
import com.mapbox.maps.RenderedQueryOptions;
import com.mapbox.maps.ScreenBox;

import app.cluster.ClusterLayer;
import app.cluster.FeaturesCallback;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

/**
 * The cluster role of DispatchRunnable (its kind 7, which stays out with the merged class): the
 * render-thread feature query behind a tap on the cluster layer.
 */
public final class ClusterFeaturesQuery implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;

    public ClusterFeaturesQuery(Object second, Object third, Object first) {
        this.second = second;
        this.third = third;
        this.first = first;
    }

    @Override
    public final void run() {
        // Looks in the box on both the clustered text layer and the unclustered layer;
        // FeaturesCallback kind 0 resumes the continuation.
        ScreenBox screenBox = (ScreenBox) this.third;

        ((ClusterLayer) this.second).mapboxMap.queryRenderedFeatures(
                new RenderedQueryGeometry(screenBox),
                new RenderedQueryOptions(
                        CollectionsKt.listOf(
                                new String[]{
                                        "clustered_text_layer", "unclustered_layer"}),
                        null), new FeaturesCallback(0, (Continuation) first));
    }
}
