// Stand-in for Mapbox Common TilesetDescriptor (Mapbox Common SDK, not served): a style and the zoom range to keep offline.
package com.mapbox.common;

public final class TilesetDescriptor {
    private final String styleURI;
    private final byte minZoom;
    private final byte maxZoom;

    public TilesetDescriptor(String styleURI, byte minZoom, byte maxZoom) {
        this.styleURI = styleURI;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    public String getStyleURI() { return styleURI; }
    public byte getMinZoom() { return minZoom; }
    public byte getMaxZoom() { return maxZoom; }
}
