// Stand-in for Mapbox Common Cancelable (Mapbox Common SDK, not served).
package com.mapbox.common;

public interface Cancelable {
    void cancel();
}
