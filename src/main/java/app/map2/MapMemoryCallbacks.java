/*
 * Passes system memory pressure on to a MapView. A low-memory callback, or a trim request at
 * either of two levels, calls the view's onLowMemory, while a configuration change only has its
 * argument checked.
 */
package app.map2;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;

import com.mapbox.maps.MapView;

public final class MapMemoryCallbacks implements ComponentCallbacks2 {
    public final MapView mapView;

    public MapMemoryCallbacks(MapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "config");
    }

    @Override
    public final void onLowMemory() {
        this.mapView.onLowMemory();
    }

    @Override
    public final void onTrimMemory(int i) {
        // 10 and 15: the process is running low or critically low on memory
        if (i == 10 || i == 15) {
            this.mapView.onLowMemory();
        }
    }
}
