// Stand-in for the Mapbox bindgen Value (Mapbox Common SDK, not served): a wrapped option value.
package com.mapbox.bindgen;

public class Value {
    private final Object contents;

    protected Value(Object contents, boolean raw) {
        this.contents = contents;
    }

    public Value(String value) {
        this.contents = value;
    }

    public Value(double value) {
        this.contents = value;
    }

    public Value(long value) {
        this.contents = value;
    }

    public Value(boolean value) {
        this.contents = value;
    }

    public Object getContents() {
        return contents;
    }

    @Override
    public String toString() {
        return String.valueOf(contents);
    }
}
