// Stand-in for the Mapbox bindgen None (Mapbox Common SDK, not served): the empty value.
package com.mapbox.bindgen;

public final class None {
    private static final None INSTANCE = new None();

    private None() {
    }

    public static None getInstance() {
        return INSTANCE;
    }
}
