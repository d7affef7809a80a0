/*
 * Stores a length range in meters as an int lower bound and an optional Integer upper bound.
 * LengthRangeInMetersDtoSerializer builds it through the mask constructor and reads its two fields
 * back when encoding. Equality compares min by value and max with null-aware equality, which
 * matches how the hash treats them.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class LengthRangeInMetersDto {
    public static final LengthRangeInMetersDtoCompanion Companion = new LengthRangeInMetersDtoCompanion();
    public final Integer max;
    public final int min;

    public LengthRangeInMetersDto(int i, int i2, Integer num) {
        // Mask 3 requires both min (bit 0) and max (bit 1) to have been seen, even though max may
        // arrive as an explicit null.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, LengthRangeInMetersDtoSerializer.descriptor);
            throw null;
        }
        this.min = i2;
        this.max = num;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LengthRangeInMetersDto)) {
            return false;
        }
        LengthRangeInMetersDto lengthRangeInMetersDto = (LengthRangeInMetersDto) obj;
        return this.min == lengthRangeInMetersDto.min && Intrinsics.areEqual(this.max, lengthRangeInMetersDto.max);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.min) * 31;
        Integer num = this.max;
        // A null max contributes 0, so min=100 with max=null hashes to 31 * 100 = 3100.
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("LengthRangeInMetersDto(min=");
        sb.append(this.min);
        sb.append(", max=");
        sb.append(this.max);
        sb.append(')');
        return sb.toString();
    }

    public LengthRangeInMetersDto(int i, Integer num) {
        this.min = i;
        this.max = num;
    }
}
