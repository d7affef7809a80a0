/*
 * A duration span whose end may be null. Equality and hashing treat a null end as a value of its
 * own.
 */
package app.routes.model;
import kotlin.jvm.internal.Intrinsics;


import androidx.annotation.Nullable;

import kotlinx.datetime.DateTimePeriod;

public final class DurationRange {

    public final DateTimePeriod start;
    public final DateTimePeriod end;

    public DurationRange(DateTimePeriod start, @Nullable DateTimePeriod end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DurationRange)) return false;
        DurationRange that = (DurationRange) other;
        if (!Intrinsics.areEqual(this.start, that.start)) return false;
        if (!Intrinsics.areEqual(this.end, that.end)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int p = 31;
        int result = this.start.hashCode() * p;
        // A null end adds 0, so a range with hash start h and no end hashes to h * 31.
        return result + (this.end == null ? 0 : this.end.hashCode());
    }

    @Override
    public String toString() {
        return "DurationRange(start=" + start + ", end=" + end + ")";
    }
}
