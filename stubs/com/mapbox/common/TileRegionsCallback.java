// Stand-in for Mapbox Common TileRegionsCallback (Mapbox Common SDK, not served).
package com.mapbox.common;

import com.mapbox.bindgen.Expected;
import java.util.List;

public interface TileRegionsCallback {
    void run(Expected<TileRegionError, List<TileRegion>> regions);
}
