// Stand-in for Mapbox Common TileRegionLoadOptions (Mapbox Common SDK, not served).
package com.mapbox.common;

import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Geometry;
import java.util.Collections;
import java.util.List;

public final class TileRegionLoadOptions {
    private final Geometry geometry;
    private final List<TilesetDescriptor> descriptors;
    private final Value metadata;
    private final boolean acceptExpired;

    TileRegionLoadOptions(Geometry geometry, List<TilesetDescriptor> descriptors, Value metadata, boolean acceptExpired) {
        this.geometry = geometry;
        this.descriptors = descriptors;
        this.metadata = metadata;
        this.acceptExpired = acceptExpired;
    }

    public Geometry getGeometry() { return geometry; }
    public List<TilesetDescriptor> getDescriptors() { return descriptors; }
    public Value getMetadata() { return metadata; }
    public boolean getAcceptExpired() { return acceptExpired; }

    public static final class Builder {
        private Geometry geometry;
        private List<TilesetDescriptor> descriptors = Collections.emptyList();
        private Value metadata;
        private boolean acceptExpired;

        public Builder geometry(Geometry geometry) { this.geometry = geometry; return this; }
        public Builder descriptors(List<TilesetDescriptor> descriptors) { this.descriptors = descriptors; return this; }
        public Builder metadata(Value metadata) { this.metadata = metadata; return this; }
        public Builder acceptExpired(boolean acceptExpired) { this.acceptExpired = acceptExpired; return this; }

        public TileRegionLoadOptions build() {
            return new TileRegionLoadOptions(geometry, descriptors, metadata, acceptExpired);
        }
    }
}
