// Stand-in for Mapbox Maps CoordinateBounds (Mapbox Maps SDK, not served).
package com.mapbox.maps;

import com.mapbox.geojson.Point;

public final class CoordinateBounds {
    private final Point southwest;
    private final Point northeast;

    public CoordinateBounds(Point southwest, Point northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public Point getSouthwest() { return southwest; }
    public Point getNortheast() { return northeast; }

    public boolean contains(Point p) {
        return p.latitude() >= southwest.latitude() && p.latitude() <= northeast.latitude()
                && p.longitude() >= southwest.longitude() && p.longitude() <= northeast.longitude();
    }
}
