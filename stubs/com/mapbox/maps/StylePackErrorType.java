// Stand-in for Mapbox Maps StylePackErrorType (Mapbox Maps SDK, not served).
package com.mapbox.maps;

public enum StylePackErrorType {
    CANCELED, DOES_NOT_EXIST, DISK_FULL, OTHER
}
