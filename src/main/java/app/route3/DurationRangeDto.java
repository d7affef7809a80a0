package app.route3;

import kotlinx.serialization.Serializable;

/**
 * Duration range. min is required non-null, and max may be null, as equals and hashCode allow.
 */
@Serializable
public final class DurationRangeDto {
    public static final DurationRangeDtoCompanion Companion = new DurationRangeDtoCompanion();
    public final v80.e_2 max;
    public final v80.e_2 min;

    public DurationRangeDto(int i, v80.e_2 duration, v80.e_2 duration2) {
        // Both min and max must have been read (bits 1 and 2, mask 3); otherwise construction
        // never completes.
        if (3 != (i & 3)) {
            ej.j_2.g0(i, 3, DurationRangeDtoSerializer.descriptor);
            throw null;
        }
        this.min = duration;
        this.max = duration2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DurationRangeDto)) {
            return false;
        }
        DurationRangeDto durationRangeDto = (DurationRangeDto) obj;
        v80.e_2 duration = durationRangeDto.min;
        return ak.h_2.n(this.min, duration) && ak.h_2.n(this.max, durationRangeDto.max);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = this.min.hashCode() * 31;
        v80.e_2 duration = this.max;
        // A null max contributes 0 to the hash.
        return hashCode + (duration == null ? 0 : duration.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("DurationRangeDto(min=");
        sb.append(this.min);
        sb.append(", max=");
        sb.append(this.max);
        sb.append(')');
        return sb.toString();
    }

    public DurationRangeDto(v80.e_2 duration, v80.e_2 duration2) {
        // Only min is checked against null here; max is stored as given.
        ak.h_2.C(duration, "min");
        this.min = duration;
        this.max = duration2;
    }
}
