/*
 * Carries an activity start time, an int rating, an optional comment and an Instant timestamp as
 * one serializable value. Decoding goes through the four-field mask constructor, while the plain
 * constructor stores its arguments as given without checks. Equality covers all four fields, and
 * the hash follows the same order with a null comment counted as 0.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.datetime.Instant;

import java.time.ZonedDateTime;
import kotlinx.serialization.Serializable;

/**
 * A route review in serial form, handled by NorleRaDtoSerializer, whose descriptor the mask
 * check below reports against.
 */
@Serializable
public final class NorleRaDto {
    public static final NorleRaDtoCompanion Companion = new NorleRaDtoCompanion();
    public final ZonedDateTime activityStart;
    public final String comment;
    public final int rating;
    public final Instant timestamp;

    public NorleRaDto(int i, ZonedDateTime zonedDateTime, int i2, String str, Instant instant) {
        // 15 sets bits 0 to 3, one per field in the order activityStart, rating, comment,
        // timestamp. A mask such as 11 (comment missing) fails the test and throws.
        if (15 != (i & 15)) {
            PluginExceptionsKt.throwMissingFieldException(i, 15, NorleRaDtoSerializer.DESCRIPTOR);
            throw null;
        }
        this.activityStart = zonedDateTime;
        this.rating = i2;
        this.comment = str;
        this.timestamp = instant;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NorleRaDto)) {
            return false;
        }
        NorleRaDto norleRaDto = (NorleRaDto) obj;
        ZonedDateTime zonedDateTime = norleRaDto.activityStart;
        if (!Intrinsics.areEqual(this.activityStart, zonedDateTime) || this.rating != norleRaDto.rating || !Intrinsics.areEqual(this.comment, norleRaDto.comment) || !Intrinsics.areEqual(this.timestamp, norleRaDto.timestamp)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combined as ((h(activityStart) * 31 + rating) * 31 + h(comment)) * 31 + h(timestamp),
        // where a null comment counts as 0.
        int m = ((this.activityStart.hashCode() * 31) + Integer.hashCode(this.rating)) * 31;
        String str = this.comment;
        return this.timestamp.hashCode() + ((m + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("NorleRaDto(activityStart=");
        sb.append(this.activityStart);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", comment=");
        sb.append(this.comment);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Takes its fields as given; no null check is applied here.
     */
    public NorleRaDto(ZonedDateTime zonedDateTime, int i, String str, Instant instant) {
        this.activityStart = zonedDateTime;
        this.rating = i;
        this.comment = str;
        this.timestamp = instant;
    }
}
