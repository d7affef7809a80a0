// Stand-in for the Mapbox bindgen ExpectedFactory (Mapbox Common SDK, not served).
package com.mapbox.bindgen;

public final class ExpectedFactory {
    private ExpectedFactory() {
    }

    public static <E, V> Expected<E, V> createValue(V value) {
        return new Expected<>(null, value);
    }

    public static <E> Expected<E, None> createValue() {
        return new Expected<>(null, None.getInstance());
    }

    public static <E, V> Expected<E, V> createError(E error) {
        if (error == null) throw new NullPointerException("error");
        return new Expected<>(error, null);
    }

    public static <E> Expected<E, None> createNone() {
        return new Expected<>(null, None.getInstance());
    }
}
