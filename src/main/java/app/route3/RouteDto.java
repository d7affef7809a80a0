/*
 * Holds one route with eleven fields. Two of them, sport type and difficulty, fall back to an
 * OTHER constant when absent from the input. The constructor takes the decoder's bit mask, throws
 * the library's missing-field exception through RouteDtoSerializer's descriptor if any other field
 * is absent, and then copies the values in. The static childSerializers array supplies the enum
 * serializers that RouteDtoSerializer uses for the two enum elements. equals, hashCode and
 * toString each cover all eleven fields in declaration order.
 */
package app.route3;
import decathlon.reviews.SportType;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.datetime.DateTimePeriod;


@Serializable
public final class RouteDto {
    public static final RouteDtoCompanion Companion = new RouteDtoCompanion();
    /**
     * Slots line up with element indices. Only slots 7 (SportType) and 10 (Difficulty) hold
     * serializers, each built from the enum's values() under its own serial name. All other slots
     * are null, and RouteDtoSerializer reads only slots 7 and 10.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, null, null, null,
            EnumsKt.createSimpleEnumSerializer("com.torrodex.outdoor.api.dto.SportTypeDto", SportType.values()), null, null,
            EnumsKt.createSimpleEnumSerializer("com.torrodex.outdoor.api.dto.route.DifficultyLevelDto", Difficulty.values())};
    public final String routeId;
    public final Location location;
    /**
     * averageRating and imageUrl are the only nullable fields among the required ones. Their bits
     * must be set, but their values may be null.
     */
    public final Double averageRating;
    public final int reviewsCount;
    public final double distanceFromSearchLocationInMeters;
    public final String imageUrl;
    public final String title;
    public final SportType sportType;
    public final DateTimePeriod duration;
    public final int lengthInMeters;
    public final Difficulty difficulty;

    public RouteDto(int seenFields, String routeId, Location location, Double averageRating, int reviewsCount,
            double distanceFromSearchLocationInMeters, String imageUrl, String title, SportType sportType,
            DateTimePeriod duration, int lengthInMeters, Difficulty difficulty) {
        // Every field except "sport_type" and "difficulty" is required
        if (895 != (seenFields & 0x37f)) {
            // 0x37f is 0x7f plus 0x300, which covers bits 0 to 6 and bits 8 and 9 but leaves out
            // 0x80 (sport type) and 0x400 (difficulty). A mask of 0x3ff, which has everything but
            // difficulty, passes. A mask of 0x6ff, which lacks duration at 0x100, gives 0x27f and
            // throws.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 895, RouteDtoSerializer.DESCRIPTOR);
            throw null;
        }
        this.routeId = routeId;
        this.location = location;
        this.averageRating = averageRating;
        this.reviewsCount = reviewsCount;
        this.distanceFromSearchLocationInMeters = distanceFromSearchLocationInMeters;
        this.imageUrl = imageUrl;
        this.title = title;
        if ((seenFields & 0x80) == 0) {
            // An absent sport type becomes SportType.OTHER rather than null. RouteDtoSerializer
            // leaves OTHER out on output unless the format asks for defaults.
            this.sportType = SportType.OTHER;
        } else {
            this.sportType = sportType;
        }
        this.duration = duration;
        this.lengthInMeters = lengthInMeters;
        if ((seenFields & 0x400) == 0) {
            // Difficulty follows the same rule: when its bit is clear, the field becomes
            // Difficulty.OTHER.
            this.difficulty = Difficulty.OTHER;
        } else {
            this.difficulty = difficulty;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RouteDto)) {
            return false;
        }
        RouteDto other = (RouteDto) o;
        String otherRouteId = other.routeId;
        if (!Intrinsics.areEqual(this.routeId, otherRouteId)) {
            return false;
        }
        if (!Intrinsics.areEqual(location, other.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(averageRating, other.averageRating)) {
            return false;
        }
        if (reviewsCount != other.reviewsCount) {
            return false;
        }
        if (Double.compare(distanceFromSearchLocationInMeters, other.distanceFromSearchLocationInMeters) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, other.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        // Enum fields are compared by identity, which is exact for enum constants.
        if (sportType != other.sportType) {
            return false;
        }
        if (!Intrinsics.areEqual(duration, other.duration)) {
            return false;
        }
        if (lengthInMeters != other.lengthInMeters) {
            return false;
        }
        return difficulty == other.difficulty;
    }

    @Override
    public final int hashCode() {
        // routeId, location, title, sportType, duration and difficulty are dereferenced directly,
        // so they must be non-null, while averageRating and imageUrl add 0 when null. Each step
        // multiplies the running total by 31 before the next field is added.
        int result = routeId.hashCode() * 31;
        result = (location.hashCode() + result) * 31;
        Double averageRating = this.averageRating;
        result = (result + (averageRating == null ? 0 : averageRating.hashCode())) * 31;
        result = (result + Integer.hashCode(reviewsCount)) * 31;
        result = (result + Double.hashCode(distanceFromSearchLocationInMeters)) * 31;
        String imageUrl = this.imageUrl;
        result = (result + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        result = (result + title.hashCode()) * 31;
        result = (sportType.hashCode() + result) * 31;
        result = (this.duration.hashCode() + result) * 31;
        result = (result + Integer.hashCode(lengthInMeters)) * 31;
        return difficulty.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RouteDto(routeId=" + routeId + ", location=" + location + ", averageRating=" + averageRating
                + ", reviewsCount=" + reviewsCount + ", distanceFromSearchLocationInMeters="
                + distanceFromSearchLocationInMeters + ", imageUrl=" + imageUrl + ", title=" + title
                + ", sportType=" + sportType + ", duration=" + duration + ", lengthInMeters=" + lengthInMeters
                + ", difficulty=" + difficulty + ")";
    }
}
