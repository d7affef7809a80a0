// Stand-in for Mapbox Common TileRegionLoadProgressCallback (Mapbox Common SDK, not served).
package com.mapbox.common;

public interface TileRegionLoadProgressCallback {
    void run(TileRegionLoadProgress progress);
}
