// Stand-in for Mapbox Maps StylePackLoadProgressCallback (Mapbox Maps SDK, not served).
package com.mapbox.maps;

public interface StylePackLoadProgressCallback {
    void run(StylePackLoadProgress progress);
}
