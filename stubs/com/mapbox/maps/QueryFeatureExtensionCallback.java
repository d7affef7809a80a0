// Stand-in for Mapbox Maps QueryFeatureExtensionCallback (Mapbox Maps SDK, not served).
package com.mapbox.maps;

import com.mapbox.bindgen.Expected;

public interface QueryFeatureExtensionCallback {
    void run(Expected<String, FeatureExtensionValue> result);
}
