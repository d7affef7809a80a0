/*
 * Holds one creation record that CreationDtoSerializer reads and writes. The serializer decodes
 * the fields into locals, records which elements appeared in a bit mask, and passes both to the
 * mask-taking constructor. That constructor rejects input that lacks a required field. It also
 * nulls any optional field whose bit is unset, so an absent key never keeps the argument it was
 * passed. The static childSerializers array supplies the enum serializers that the serializer
 * reuses at slots 4, 7 and 9.
 */
package creation.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.route3.Difficulty;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import decathlon.reviews.ReviewsStatsDto;
import decathlon.reviews.SportType;

/**
 * Dto for creation [routeId] route id [imageUrl] creation image url [title] creation title [creationDate] creation
 * date [sportType] creation sport type [duration] creation duration [lengthInMeters] creation length in meters
 * [difficultyLevel] creation difficulty level [reviewsStats] creation reviews stats [state] creation state
 */
@Serializable
public final class CreationDto {
    public final String routeId;
    public final String imageUrl;
    public final String title;
    /**
     * Decoded with the ISO-8601 instant serializer and required, so hashCode uses it without a
     * null check.
     */
    public final kotlinx.datetime.Instant creationDate;
    public final SportType sportType;
    /**
     * An ISO-8601 period such as P1DT2H; required, unlike the sportType field above it.
     */
    public final kotlinx.datetime.DateTimePeriod duration;
    public final int lengthInMeters;
    public final Difficulty difficultyLevel;
    public final ReviewsStatsDto reviewsStats;
    /**
     * Required, and decoded through childSerializers[9], the only enum slot that the serializer
     * does not wrap as nullable.
     */
    public final CreationStateDto state;

    public static final CreationDtoCompanion Companion = new CreationDtoCompanion();

    /**
     * Indexed by element position. Only the three enum elements need a prebuilt serializer, each
     * built from its enum's values(). The other slots stay null because CreationDtoSerializer
     * names their serializers directly.
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{
            null,
            null,
            null,
            null,
            kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.torrodex.outdoor.api.dto.SportTypeDto", SportType.values()),
            null,
            null,
            kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.torrodex.outdoor.api.dto.route.DifficultyLevelDto", Difficulty.values()),
            null,
            kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.torrodex.outdoor.api.dto.creation.CreationDto.CreationStateDto", CreationStateDto.values())};

    /**
     * Bit i of seen is set when element i was decoded. Example: input holding only the five
     * required keys gives 4|8|32|64|512 = 620, which passes. Dropping duration gives 588, and 588
     * & 0x26c is 588, not 620, so the missing-field exception is raised.
     */
    public CreationDto(int seen, String routeId, String imageUrl, String title, kotlinx.datetime.Instant creationDate,
            SportType sportType, kotlinx.datetime.DateTimePeriod duration, int lengthInMeters, Difficulty difficultyLevel,
            ReviewsStatsDto reviewsStats, CreationStateDto state) {
        // bits of the required fields: title, creationDate, duration, lengthInMeters and state
        if (620 != (seen & 0x26c)) {
            // throwMissingFieldException throws, so the throw null after it is never reached; it
            // only ends this path so the final fields need no assignment here.
            PluginExceptionsKt.throwMissingFieldException(seen, 620, CreationDtoSerializer.descriptor);
            throw null;
        }
        // Each optional field takes its argument only when its bit is set and is null otherwise,
        // whatever value the caller passed.
        if ((seen & 1) == 0) {
            this.routeId = null;
        } else {
            this.routeId = routeId;
        }
        if ((seen & 2) == 0) {
            this.imageUrl = null;
        } else {
            this.imageUrl = imageUrl;
        }
        // Required fields are copied without a bit test because the check at the top has already
        // guaranteed their bits.
        this.title = title;
        this.creationDate = creationDate;
        if ((seen & 0x10) == 0) {
            this.sportType = null;
        } else {
            this.sportType = sportType;
        }
        this.duration = duration;
        this.lengthInMeters = lengthInMeters;
        if ((seen & 0x80) == 0) {
            this.difficultyLevel = null;
        } else {
            this.difficultyLevel = difficultyLevel;
        }
        if ((seen & 0x100) == 0) {
            this.reviewsStats = null;
        } else {
            this.reviewsStats = reviewsStats;
        }
        this.state = state;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreationDto)) {
            return false;
        }
        CreationDto other = (CreationDto) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so nullable
        // fields compare without risk; the enum fields are compared by identity.
        if (!Intrinsics.areEqual(routeId, other.routeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, other.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(creationDate, other.creationDate)) {
            return false;
        }
        if (sportType != other.sportType) {
            return false;
        }
        if (!Intrinsics.areEqual(duration, other.duration)) {
            return false;
        }
        if (lengthInMeters != other.lengthInMeters) {
            return false;
        }
        if (difficultyLevel != other.difficultyLevel) {
            return false;
        }
        if (!Intrinsics.areEqual(reviewsStats, other.reviewsStats)) {
            return false;
        }
        return state == other.state;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as result = (result + h) * 31, using 0 for a null.
        // The last field, state, is added without the final multiply.
        int result = (routeId == null ? 0 : routeId.hashCode()) * 31;
        result = (result + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        // creationDate, duration and state are hashed without null checks, matching the non-null
        // serializers the serializer decodes them with.
        result = (creationDate.hashCode() + result) * 31;
        result = (result + (sportType == null ? 0 : sportType.hashCode())) * 31;
        result = (duration.hashCode() + result) * 31;
        result = (Integer.hashCode(lengthInMeters) + result) * 31;
        result = (result + (difficultyLevel == null ? 0 : difficultyLevel.hashCode())) * 31;
        result = (result + (reviewsStats != null ? reviewsStats.hashCode() : 0)) * 31;
        return state.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints the Java field names, not serial names such as route_id.
        return "CreationDto(routeId=" + routeId + ", imageUrl=" + imageUrl + ", title=" + title + ", creationDate="
                + creationDate + ", sportType=" + sportType + ", duration=" + duration + ", lengthInMeters="
                + lengthInMeters + ", difficultyLevel=" + difficultyLevel + ", reviewsStats=" + reviewsStats
                + ", state=" + state + ")";
    }
}
