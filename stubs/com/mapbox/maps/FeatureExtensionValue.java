// Stand-in for Mapbox Maps FeatureExtensionValue (Mapbox Maps SDK, not served): a value or a feature list from a source extension query.
package com.mapbox.maps;

import com.mapbox.geojson.Feature;
import java.util.List;

public final class FeatureExtensionValue {
    private final Object value;
    private final List<Feature> featureCollection;

    public FeatureExtensionValue(Object value, List<Feature> featureCollection) {
        this.value = value;
        this.featureCollection = featureCollection;
    }

    public Object getValue() { return value; }
    public List<Feature> getFeatureCollection() { return featureCollection; }
}
