// Stand-in for Mapbox Maps QueryFeaturesCallback (Mapbox Maps SDK, not served).
package com.mapbox.maps;

import com.mapbox.bindgen.Expected;
import java.util.List;

public interface QueryFeaturesCallback {
    void run(Expected<String, List<QueriedFeature>> features);
}
