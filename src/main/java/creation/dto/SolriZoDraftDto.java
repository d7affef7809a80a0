/*
 * Holds the start and end times, total duration, recorded track, distance and an optional sport
 * type. It is built either from a decoded bit mask or directly through the six-argument
 * constructor. The mask path requires the first five elements and sets sportType to null when its
 * bit is missing. The childSerializers array supplies only the track and sport-type serializers.
 */
package creation.dto;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.DoubleSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import decathlon.reviews.SportType;

/**
 * Dto for creation completion [creationStart] creation start [creationEnd] creation end [totalDuration] creation
 * duration [userTrack] user track [distanceInMeters] distance in meters [sportType] sport type
 */
@Serializable
public final class SolriZoDraftDto {
    public final ZonedDateTime creationStart;
    public final ZonedDateTime creationEnd;
    public final kotlinx.datetime.DateTimePeriod totalDuration;
    /**
     * Each element is itself a list of doubles, per childSerializers[3]; the raw List type does
     * not enforce that.
     */
    public final List userTrack;
    public final int distanceInMeters;
    public final SportType sportType;

    public static final SolriZoDraftDtoCompanion Companion = new SolriZoDraftDtoCompanion();

    /**
     * Index 3 holds a list of lists of doubles and index 5 the sport-type enum serializer. The
     * null slots belong to elements whose serializers are not kept in this array.
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{null, null, null,
            (new ArrayListSerializer(new ArrayListSerializer(DoubleSerializer.INSTANCE))),
            null,
            kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.torrodex.outdoor.api.dto.SportTypeDto", SportType.values())};

    /**
     * Example: seen = 31 sets bits 0 to 4, every required element, so sportType becomes null; seen
     * = 63 also keeps sportType. seen = 23 lacks bit 3, the user track, and throws.
     */
    public SolriZoDraftDto(int seen, ZonedDateTime creationStart, ZonedDateTime creationEnd,
            kotlinx.datetime.DateTimePeriod totalDuration, List userTrack, int distanceInMeters, SportType sportType) {
        // the first five fields are required
        if (31 != (seen & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, SolriZoDraftDtoSerializer.descriptor);
            throw null;
        }
        this.creationStart = creationStart;
        this.creationEnd = creationEnd;
        this.totalDuration = totalDuration;
        this.userTrack = userTrack;
        this.distanceInMeters = distanceInMeters;
        if ((seen & 0x20) == 0) {
            this.sportType = null;
        } else {
            this.sportType = sportType;
        }
    }

    /**
     * Performs no presence check. userTrack must be an ArrayList here, while the mask constructor
     * accepts any List.
     */
    public SolriZoDraftDto(ZonedDateTime creationStart, ZonedDateTime creationEnd, kotlinx.datetime.DateTimePeriod totalDuration,
            ArrayList userTrack, int distanceInMeters, SportType sportType) {
        this.creationStart = creationStart;
        this.creationEnd = creationEnd;
        this.totalDuration = totalDuration;
        this.userTrack = userTrack;
        this.distanceInMeters = distanceInMeters;
        this.sportType = sportType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SolriZoDraftDto)) {
            return false;
        }
        SolriZoDraftDto other = (SolriZoDraftDto) o;
        if (!Intrinsics.areEqual(creationStart, other.creationStart)) {
            return false;
        }
        if (!Intrinsics.areEqual(creationEnd, other.creationEnd)) {
            return false;
        }
        if (!Intrinsics.areEqual(totalDuration, other.totalDuration)) {
            return false;
        }
        // Tracks compare element by element through List.equals, so two drafts with equal
        // coordinates are equal.
        if (!Intrinsics.areEqual(userTrack, other.userTrack)) {
            return false;
        }
        if (distanceInMeters != other.distanceInMeters) {
            return false;
        }
        return sportType == other.sportType;
    }

    @Override
    public final int hashCode() {
        // Folds the first five fields with the 31 multiplier, hashing them without null checks,
        // then adds the sportType hash last, using 0 when it is null.
        int result = creationStart.hashCode() * 31;
        result = (creationEnd.hashCode() + result) * 31;
        result = (totalDuration.hashCode() + result) * 31;
        result = (userTrack.hashCode() + result) * 31;
        result = (Integer.hashCode(distanceInMeters) + result) * 31;
        return result + (sportType == null ? 0 : sportType.hashCode());
    }

    @Override
    public final String toString() {
        return "SolriZoDraftDto(creationStart=" + creationStart + ", creationEnd=" + creationEnd
                + ", totalDuration=" + totalDuration + ", userTrack=" + userTrack + ", distanceInMeters="
                + distanceInMeters + ", sportType=" + sportType + ")";
    }
}
