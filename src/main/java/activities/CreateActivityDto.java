/*
 * Holds the request payload for one recorded activity: a route id, a start time, two track lists
 * of Double lists, active and total periods, a distance and a platform tag. Instances come from
 * one of two constructors. The public constructor always sets platform to "ANDROID". The
 * presence-mask constructor is called by CreateActivityDtoSerializer after decoding. The static
 * childSerializers array is shared with that serializer, which reads slots 2 and 3 for the tracks
 * in both directions.
 */
package activities;

import kotlinx.serialization.internal.DoubleSerializer;

import java.time.ZonedDateTime;
import java.util.List;

@kotlinx.serialization.Serializable
public final class CreateActivityDto {
    /**
     * Indexed by element position in the serializer's descriptor; slots other than 2 and 3 stay
     * null and are never read, because the serializer supplies those element serializers itself.
     */
    public static final kotlinx.serialization.KSerializer[] childSerializers;
    public static final CreateActivityDtoCompanion Companion = new CreateActivityDtoCompanion();
    public final ZonedDateTime activityStart;
    public final kotlinx.datetime.DateTimePeriod activeDuration;
    public final int distanceInMeters;
    public final String platform;
    public final List rawUserTrack;
    public final String routeId;
    public final kotlinx.datetime.DateTimePeriod totalDuration;
    public final List userTrack;

    static {
        // only the two track lists need dedicated serializers
        kotlinx.serialization.KSerializer[] serializers = new kotlinx.serialization.KSerializer[8];
        DoubleSerializer elementSerializer = DoubleSerializer.INSTANCE;
        // Each slot handles a list of lists of Double, such as [[1.5, 2.0], [3.25, 4.0]].
        serializers[2] = new kotlinx.serialization.internal.ArrayListSerializer(new kotlinx.serialization.internal.ArrayListSerializer(elementSerializer));
        serializers[3] = new kotlinx.serialization.internal.ArrayListSerializer(new kotlinx.serialization.internal.ArrayListSerializer(elementSerializer));
        childSerializers = serializers;
    }

    public CreateActivityDto(String routeId, ZonedDateTime activityStart, List userTrack, List rawUserTrack, kotlinx.datetime.DateTimePeriod activeDuration, kotlinx.datetime.DateTimePeriod totalDuration, int distanceInMeters) {
        // Only routeId is null-checked; the other references are stored as given, yet hashCode
        // dereferences every one of them, so callers must pass non-null values.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(routeId, "routeId");
        this.routeId = routeId;
        this.activityStart = activityStart;
        this.userTrack = userTrack;
        this.rawUserTrack = rawUserTrack;
        this.activeDuration = activeDuration;
        this.totalDuration = totalDuration;
        this.distanceInMeters = distanceInMeters;
        this.platform = "ANDROID";
    }

    @Override
    public final boolean equals(Object other) {
        // Stops at the first differing field; areEqual treats two nulls as equal and otherwise
        // calls equals, so the track lists compare element by element.
        boolean result = true;
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateActivityDto)) {
            return false;
        } else {
            CreateActivityDto dto = (CreateActivityDto) other;
            String otherRouteId = dto.routeId;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.routeId, otherRouteId)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.activityStart, dto.activityStart)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.userTrack, dto.userTrack)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rawUserTrack, dto.rawUserTrack)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.activeDuration, dto.activeDuration)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.totalDuration, dto.totalDuration)) {
                return false;
            } else if (this.distanceInMeters != dto.distanceInMeters) {
                return false;
            } else {
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.platform, dto.platform)) {
                    result = false;
                }

                return result;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds each hash as (hash + result) * 31, so routeId's hash is multiplied by 31 seven
        // times; a routeId hash of 1 with every later field hashing to 0 reaches 27512614111
        // before platform, which int arithmetic wraps to 1742810335.
        int result = this.routeId.hashCode() * 31;
        result = (this.activityStart.hashCode() + result) * 31;
        result = (this.userTrack.hashCode() + result) * 31;
        result = (this.rawUserTrack.hashCode() + result) * 31;
        result = (this.activeDuration.hashCode() + result) * 31;
        result = (this.totalDuration.hashCode() + result) * 31;
        result = (Integer.hashCode(this.distanceInMeters) + result) * 31;
        return this.platform.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "CreateActivityDto(routeId=" + this.routeId + ", activityStart=" + this.activityStart + ", userTrack=" + this.userTrack + ", rawUserTrack=" + this.rawUserTrack + ", activeDuration=" + this.activeDuration + ", totalDuration=" + this.totalDuration + ", distanceInMeters=" + this.distanceInMeters + ", platform=" + this.platform + ")";
    }

    /**
     * Called by CreateActivityDtoSerializer.deserialize; bit i of seenMask is set when element i
     * was decoded.
     */
    public CreateActivityDto(int seenMask, String routeId, ZonedDateTime activityStart, List userTrack, List rawUserTrack, kotlinx.datetime.DateTimePeriod activeDuration, kotlinx.datetime.DateTimePeriod totalDuration, int distanceInMeters, String platform) {
        // the first seven elements are required; platform falls back to "ANDROID"
        if (127 != (seenMask & 127)) {
            // Raises MissingFieldException naming the elements whose bits are absent from 127.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 127, CreateActivityDtoSerializer.descriptor);
            // Not reached because the call above throws; ending the branch with a throw means the
            // final fields need no assignment on this path.
            throw null;
        } else {
            this.routeId = routeId;
            this.activityStart = activityStart;
            this.userTrack = userTrack;
            this.rawUserTrack = rawUserTrack;
            this.activeDuration = activeDuration;
            this.totalDuration = totalDuration;
            this.distanceInMeters = distanceInMeters;
            if ((seenMask & 128) == 0) {
                this.platform = "ANDROID";
            } else {
                this.platform = platform;
            }
        }
    }
}
