/*
 * A length span with a whole-number start and an end that may be null, compared by value.
 */
package app.routes.model;
import kotlin.jvm.internal.Intrinsics;


import androidx.annotation.Nullable;

public final class LengthRange {

    public final int start;
    public final Integer end;

    public LengthRange(int start, @Nullable Integer end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LengthRange)) return false;
        LengthRange that = (LengthRange) other;
        if (this.start != that.start) return false;
        // Intrinsics.areEqual compares the boxed ends by value and treats two nulls as equal.
        // Plain == would compare Integer references instead.
        if (!Intrinsics.areEqual(this.end, that.end)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int p = 31;
        int result = Integer.hashCode(this.start) * p;
        // A null end adds 0, e.g. start 5 and no end gives 5 * 31 = 155.
        return result + (this.end == null ? 0 : this.end.hashCode());
    }

    @Override
    public String toString() {
        return "LengthRange(start=" + start + ", end=" + end + ")";
    }
}
