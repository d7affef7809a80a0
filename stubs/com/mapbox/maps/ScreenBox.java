// Stand-in for Mapbox Maps ScreenBox (Mapbox Maps SDK, not served): a rectangle on the map view.
package com.mapbox.maps;

public final class ScreenBox {
    private final ScreenCoordinate min;
    private final ScreenCoordinate max;

    public ScreenBox(ScreenCoordinate min, ScreenCoordinate max) {
        this.min = min;
        this.max = max;
    }

    public ScreenCoordinate getMin() { return min; }
    public ScreenCoordinate getMax() { return max; }

    public boolean contains(ScreenCoordinate p) {
        return p.getX() >= min.getX() && p.getX() <= max.getX() && p.getY() >= min.getY() && p.getY() <= max.getY();
    }
}
