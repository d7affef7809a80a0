/*
 * Pairs optional review statistics with a list of reviews as one serializable value.
 * RouteReviewsDtoSerializer decodes it through the mask constructor and takes the list serializer
 * for element 1 from the static childSerializers array. As a result, encoding, decoding and the
 * descriptor's child list all share one instance. Equality and hashing treat reviewsStats as
 * nullable and the list as required.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import decathlon.reviews.ReviewsStatsDto;

@Serializable
public final class RouteReviewsDto {
    public static final RouteReviewsDtoCompanion Companion = new RouteReviewsDtoCompanion();
    /**
     * Slot 0 is null because the serializer handles reviewsStats itself; slot 1 wraps
     * ReviewDtoSerializer.instance in a list serializer.
     */
    public static final KSerializer[] childSerializers = {null, new ArrayListSerializer(ReviewDtoSerializer.instance)};
    public final List reviews;
    public final ReviewsStatsDto reviewsStats;

    public RouteReviewsDto(int i, ReviewsStatsDto reviewsStatsDto, List list) {
        // Both keys must be present (mask 3), though reviews_stats may hold null.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, RouteReviewsDtoSerializer.descriptor);
            throw null;
        }
        this.reviewsStats = reviewsStatsDto;
        this.reviews = list;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteReviewsDto)) {
            return false;
        }
        RouteReviewsDto routeReviewsDto = (RouteReviewsDto) obj;
        ReviewsStatsDto reviewsStatsDto = routeReviewsDto.reviewsStats;
        return Intrinsics.areEqual(this.reviewsStats, reviewsStatsDto) && Intrinsics.areEqual(this.reviews, routeReviewsDto.reviews);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        ReviewsStatsDto reviewsStatsDto = this.reviewsStats;
        // Result is 31 * hash(reviewsStats, or 0 if null) + hash(reviews).
        return this.reviews.hashCode() + ((reviewsStatsDto == null ? 0 : reviewsStatsDto.hashCode()) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("RouteReviewsDto(reviewsStats=");
        sb.append(this.reviewsStats);
        sb.append(", reviews=");
        sb.append(this.reviews);
        sb.append(')');
        return sb.toString();
    }
}
