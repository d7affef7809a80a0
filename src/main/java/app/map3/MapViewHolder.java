package app.map3;

import com.mapbox.maps.MapView;

public final class MapViewHolder implements ImageRequest {

    public final MapView mapView;

    /**
     * Rejects nothing itself; the argument is checked by ak.h_2.C before being stored.
     */
    public MapViewHolder(MapView mapView) {
        ak.h_2.C(mapView, "mapView");
        this.mapView = mapView;
    }
}
