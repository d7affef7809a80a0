package app.route3;

import dto.SportTypeDto;

@x80.f_2
public final class RouteDto {
    public static final RouteDtoCompanion Companion = new RouteDtoCompanion();
    /**
     * Array indexes follow element indexes. Only 7 (sport_type) and 10 (difficulty) hold
     * serializers, each built from its enum's values(). The other entries are null and are never
     * read.
     */
    public static final x80.b_2[] childSerializers = {null, null, null, null, null, null, null,
            ak.h_2.M("com.torrodex.outdoor.api.dto.SportTypeDto", SportTypeDto.values()), null, null,
            ak.h_2.M("com.torrodex.outdoor.api.dto.route.DifficultyLevelDto", DifficultyLevelDto.values())};
    public final String routeId;
    public final Location location;
    public final Double averageRating;
    public final int reviewsCount;
    public final double distanceFromSearchLocationInMeters;
    public final String imageUrl;
    public final String title;
    public final SportTypeDto sportType;
    public final v80.e_2 duration;
    public final int lengthInMeters;
    public final DifficultyLevelDto difficulty;

    public RouteDto(int seenFields, String routeId, Location location, Double averageRating, int reviewsCount,
            double distanceFromSearchLocationInMeters, String imageUrl, String title, SportTypeDto sportType,
            v80.e_2 duration, int lengthInMeters, DifficultyLevelDto difficulty) {
        // Every field except "sport_type" and "difficulty" is required
        if (895 != (seenFields & 0x37f)) {
            // 0x37f is 895: bits 0 to 6 plus 8 and 9. It leaves out 0x80 (sport_type) and 0x400
            // (difficulty). A mask of 0x37f passes; 0x17f fails because length_in_meters, bit 9,
            // is missing.
            ej.j_2.g0(seenFields, 895, RouteDtoSerializer.DESCRIPTOR);
            throw null;
        }
        this.routeId = routeId;
        this.location = location;
        this.averageRating = averageRating;
        this.reviewsCount = reviewsCount;
        this.distanceFromSearchLocationInMeters = distanceFromSearchLocationInMeters;
        this.imageUrl = imageUrl;
        this.title = title;
        // A missing sport_type becomes SportTypeDto.OTHER, and a missing difficulty becomes
        // DifficultyLevelDto.OTHER. These are exactly the values e may leave out, so both input
        // forms build the same object.
        if ((seenFields & 0x80) == 0) {
            this.sportType = SportTypeDto.OTHER;
        } else {
            this.sportType = sportType;
        }
        this.duration = duration;
        this.lengthInMeters = lengthInMeters;
        if ((seenFields & 0x400) == 0) {
            this.difficulty = DifficultyLevelDto.OTHER;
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
        if (!ak.h_2.n(this.routeId, otherRouteId)) {
            return false;
        }
        if (!ak.h_2.n(location, other.location)) {
            return false;
        }
        if (!ak.h_2.n(averageRating, other.averageRating)) {
            return false;
        }
        if (reviewsCount != other.reviewsCount) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (Double.compare(distanceFromSearchLocationInMeters, other.distanceFromSearchLocationInMeters) != 0) {
            return false;
        }
        if (!ak.h_2.n(imageUrl, other.imageUrl)) {
            return false;
        }
        if (!ak.h_2.n(title, other.title)) {
            return false;
        }
        if (sportType != other.sportType) {
            return false;
        }
        if (!ak.h_2.n(duration, other.duration)) {
            return false;
        }
        if (lengthInMeters != other.lengthInMeters) {
            return false;
        }
        return difficulty == other.difficulty;
    }

    @Override
    public final int hashCode() {
        // Only averageRating and imageUrl get a null check here; the other reference fields are
        // hashed directly. Keep the fields and their order matching equals.
        int result = routeId.hashCode() * 31;
        result = (location.hashCode() + result) * 31;
        Double averageRating = this.averageRating;
        result = (result + (averageRating == null ? 0 : averageRating.hashCode())) * 31;
        result = w8.c_2.x(reviewsCount, result, 31);
        result = e20.a_2.e(distanceFromSearchLocationInMeters, result, 31);
        String imageUrl = this.imageUrl;
        result = (result + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        result = y.l_2.c(title, result, 31);
        result = (sportType.hashCode() + result) * 31;
        result = (this.duration.hashCode() + result) * 31;
        result = w8.c_2.x(lengthInMeters, result, 31);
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
