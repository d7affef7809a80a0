// Stand-in for Mapbox Maps RenderedQueryGeometry (Mapbox Maps SDK, not served): a box, a point or a line of points on screen.
package com.mapbox.maps;

import java.util.Collections;
import java.util.List;

public final class RenderedQueryGeometry {
    private final ScreenBox box;
    private final ScreenCoordinate coordinate;
    private final List<ScreenCoordinate> coordinates;

    public RenderedQueryGeometry(ScreenBox box) {
        this(box, null, null);
    }

    public RenderedQueryGeometry(ScreenCoordinate coordinate) {
        this(null, coordinate, null);
    }

    public RenderedQueryGeometry(List<ScreenCoordinate> coordinates) {
        this(null, null, coordinates);
    }

    private RenderedQueryGeometry(ScreenBox box, ScreenCoordinate coordinate, List<ScreenCoordinate> coordinates) {
        this.box = box;
        this.coordinate = coordinate;
        this.coordinates = coordinates;
    }

    public boolean isScreenBox() { return box != null; }
    public boolean isScreenCoordinate() { return coordinate != null; }
    public ScreenBox getScreenBox() { return box; }
    public ScreenCoordinate getScreenCoordinate() { return coordinate; }
    public List<ScreenCoordinate> getScreenCoordinates() {
        return coordinates != null ? coordinates : Collections.emptyList();
    }
}
