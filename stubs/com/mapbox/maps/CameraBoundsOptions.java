// Stand-in for Mapbox Maps CameraBoundsOptions (Mapbox Maps SDK, not served): camera limits to set; null keeps the current one.
package com.mapbox.maps;

public final class CameraBoundsOptions {
    private final CoordinateBounds bounds;
    private final Double maxZoom;
    private final Double minZoom;
    private final Double maxPitch;
    private final Double minPitch;

    CameraBoundsOptions(CoordinateBounds bounds, Double maxZoom, Double minZoom, Double maxPitch, Double minPitch) {
        this.bounds = bounds;
        this.maxZoom = maxZoom;
        this.minZoom = minZoom;
        this.maxPitch = maxPitch;
        this.minPitch = minPitch;
    }

    public CoordinateBounds getBounds() { return bounds; }
    public Double getMaxZoom() { return maxZoom; }
    public Double getMinZoom() { return minZoom; }
    public Double getMaxPitch() { return maxPitch; }
    public Double getMinPitch() { return minPitch; }

    public static final class Builder {
        private CoordinateBounds bounds;
        private Double maxZoom;
        private Double minZoom;
        private Double maxPitch;
        private Double minPitch;

        public Builder bounds(CoordinateBounds bounds) { this.bounds = bounds; return this; }
        public Builder maxZoom(Double maxZoom) { this.maxZoom = maxZoom; return this; }
        public Builder minZoom(Double minZoom) { this.minZoom = minZoom; return this; }
        public Builder maxPitch(Double maxPitch) { this.maxPitch = maxPitch; return this; }
        public Builder minPitch(Double minPitch) { this.minPitch = minPitch; return this; }

        public CameraBoundsOptions build() {
            return new CameraBoundsOptions(bounds, maxZoom, minZoom, maxPitch, minPitch);
        }
    }
}
