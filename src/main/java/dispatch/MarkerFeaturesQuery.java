package dispatch;

import com.mapbox.maps.RenderedQueryGeometry;
import com.mapbox.maps.RenderedQueryOptions;
import com.mapbox.maps.ScreenBox;

import app.cluster.FeaturesCallback;
import app.marker2.MapMarker;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

/**
 * The marker role of DispatchRunnable (its kind 8, which stays out with the merged class): the
 * render-thread feature query behind a tap on one marker's layer.
 */
public final class MarkerFeaturesQuery implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;

    public MarkerFeaturesQuery(Object second, Object third, Object first) {
        this.second = second;
        this.third = third;
        this.first = first;
    }

    @Override
    public final void run() {
        // Same query as the cluster one but limited to this marker's own layer, resumed through
        // FeaturesCallback kind 1.
        ScreenBox screenBox = (ScreenBox) this.third;
        Continuation continuation = (Continuation) this.first;

        ((MapMarker) this.second).mapbox.queryRenderedFeatures(
                new RenderedQueryGeometry(screenBox),
                new RenderedQueryOptions(
                        CollectionsKt.listOf(
                                ((MapMarker) this.second).layerId),
                        null), new FeaturesCallback(1, continuation));
    }
}
