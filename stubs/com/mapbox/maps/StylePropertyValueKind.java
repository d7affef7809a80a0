// Stand-in for Mapbox Maps StylePropertyValueKind (Mapbox Maps SDK, not served).
package com.mapbox.maps;

public enum StylePropertyValueKind {
    UNDEFINED, CONSTANT, EXPRESSION, TRANSITION
}
