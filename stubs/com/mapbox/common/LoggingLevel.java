// Stand-in for Mapbox Common LoggingLevel (Mapbox Common SDK, not served).
package com.mapbox.common;

public enum LoggingLevel {
    DEBUG, INFO, WARNING, ERROR
}
