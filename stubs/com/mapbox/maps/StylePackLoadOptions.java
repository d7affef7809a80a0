// Stand-in for Mapbox Maps StylePackLoadOptions (Mapbox Maps SDK, not served).
package com.mapbox.maps;

import com.mapbox.bindgen.Value;

public final class StylePackLoadOptions {
    private final Value metadata;
    private final boolean acceptExpired;

    StylePackLoadOptions(Value metadata, boolean acceptExpired) {
        this.metadata = metadata;
        this.acceptExpired = acceptExpired;
    }

    public Value getMetadata() { return metadata; }
    public boolean getAcceptExpired() { return acceptExpired; }

    public static final class Builder {
        private Value metadata;
        private boolean acceptExpired;

        public Builder metadata(Value metadata) { this.metadata = metadata; return this; }
        public Builder acceptExpired(boolean acceptExpired) { this.acceptExpired = acceptExpired; return this; }

        public StylePackLoadOptions build() {
            return new StylePackLoadOptions(metadata, acceptExpired);
        }
    }
}
