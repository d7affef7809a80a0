// Stand-in for Mapbox Common TileRegionErrorType (Mapbox Common SDK, not served).
package com.mapbox.common;

public enum TileRegionErrorType {
    CANCELED, DOES_NOT_EXIST, TILESET_DESCRIPTOR, DISK_FULL, OTHER, TILE_COUNT_EXCEEDED
}
