// Stand-in for Mapbox Common TileRegionCallback (Mapbox Common SDK, not served).
package com.mapbox.common;

import com.mapbox.bindgen.Expected;

public interface TileRegionCallback {
    void run(Expected<TileRegionError, TileRegion> region);
}
