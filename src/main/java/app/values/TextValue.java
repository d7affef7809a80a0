/*
 * Wraps a string as a value type. Two instances are equal when their texts are equal, with a
 * null-aware comparison through Intrinsics.areEqual, and toString returns the raw text.
 */
package app.values;

import kotlin.jvm.internal.Intrinsics;

public final class TextValue {
    public final String text;

    public TextValue(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextValue)) return false;
        String otherText = ((TextValue) o).text;
        return Intrinsics.areEqual(text, otherText);
    }

    @Override
    public final int hashCode() {
        // A null text throws NullPointerException here, although equals accepts it.
        return text.hashCode();
    }

    @Override
    public final String toString() {
        return text;
    }
}
