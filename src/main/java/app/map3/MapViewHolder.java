package app.map3;

import kotlin.jvm.internal.Intrinsics;
import com.mapbox.maps.MapView;

public final class MapViewHolder implements ImageRequest {

    public final MapView mapView;

    /**
     * Rejects nothing itself; the argument is checked by Intrinsics.checkNotNullParameter before being stored.
     */
    public MapViewHolder(MapView mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        this.mapView = mapView;
    }
}
