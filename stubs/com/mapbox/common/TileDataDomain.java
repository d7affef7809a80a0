// Stand-in for Mapbox Common TileDataDomain (Mapbox Common SDK, not served).
package com.mapbox.common;

public enum TileDataDomain {
    MAPS, NAVIGATION, SEARCH, ADAS
}
