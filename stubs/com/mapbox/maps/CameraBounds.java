// Stand-in for Mapbox Maps CameraBounds (Mapbox Maps SDK, not served): the camera limits in force.
package com.mapbox.maps;

public final class CameraBounds {
    private final CoordinateBounds bounds;
    private final double maxZoom;
    private final double minZoom;
    private final double maxPitch;
    private final double minPitch;

    public CameraBounds(CoordinateBounds bounds, double maxZoom, double minZoom, double maxPitch, double minPitch) {
        this.bounds = bounds;
        this.maxZoom = maxZoom;
        this.minZoom = minZoom;
        this.maxPitch = maxPitch;
        this.minPitch = minPitch;
    }

    public CoordinateBounds getBounds() { return bounds; }
    public double getMaxZoom() { return maxZoom; }
    public double getMinZoom() { return minZoom; }
    public double getMaxPitch() { return maxPitch; }
    public double getMinPitch() { return minPitch; }
}
