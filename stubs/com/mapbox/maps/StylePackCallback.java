// Stand-in for Mapbox Maps StylePackCallback (Mapbox Maps SDK, not served).
package com.mapbox.maps;

import com.mapbox.bindgen.Expected;

public interface StylePackCallback {
    void run(Expected<StylePackError, StylePack> stylePack);
}
