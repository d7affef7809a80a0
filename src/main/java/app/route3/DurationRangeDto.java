/*
 * Holds a pair of DateTimePeriod bounds, min and max, as one serializable value. One constructor
 * is for callers; the other is used while decoding and checks a presence mask before it stores the
 * fields. Equality, hashing and the text form all use both bounds, and each of them allows max to
 * be null.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.datetime.DateTimePeriod;

import kotlinx.serialization.Serializable;

@Serializable
public final class DurationRangeDto {
    public static final DurationRangeDtoCompanion Companion = new DurationRangeDtoCompanion();
    public final DateTimePeriod max;
    public final DateTimePeriod min;

    public DurationRangeDto(int i, DateTimePeriod duration, DateTimePeriod duration2) {
        // Bit 0 marks min as read and bit 1 marks max, so 3 requires both. A mask of 1 (max
        // missing) fails this test and throws, using the descriptor for the error text.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, DurationRangeDtoSerializer.DESCRIPTOR);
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
        DateTimePeriod duration = durationRangeDto.min;
        return Intrinsics.areEqual(this.min, duration) && Intrinsics.areEqual(this.max, durationRangeDto.max);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = this.min.hashCode() * 31;
        DateTimePeriod duration = this.max;
        // Result is 31 * hash(min) plus hash(max), or plus 0 when max is null.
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

    /**
     * Rejects a null min by throwing, while max may still be null.
     */
    public DurationRangeDto(DateTimePeriod duration, DateTimePeriod duration2) {
        Intrinsics.checkNotNullParameter(duration, "min");
        this.min = duration;
        this.max = duration2;
    }
}
