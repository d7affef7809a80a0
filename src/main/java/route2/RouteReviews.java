/*
 * Immutable pairing of a route's review statistics with its list of reviews. The stats may be
 * null, but hashCode calls reviews.hashCode directly, so the reviews list must be non-null for
 * hashing.
 */
package route2;
import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.List;

/**
 * Représente les avis sur un itinéraire.
 */
public final class RouteReviews {
    public final RouteReviewsStats reviewsStats;
    public final List<NorleRa> reviews;

    /**
     * The caller's ArrayList is stored by reference and exposed as a List, so later changes made
     * through that list show in this object.
     */
    public RouteReviews(RouteReviewsStats reviewsStats, ArrayList<NorleRa> reviews) {
        this.reviewsStats = reviewsStats;
        this.reviews = reviews;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RouteReviews)) return false;

        RouteReviews reviews1 = (RouteReviews) o;
        if (!Intrinsics.areEqual(reviewsStats, reviews1.reviewsStats))
            return false;
        return Intrinsics.areEqual(reviews, reviews1.reviews);
    }

    @Override
    public int hashCode() {
        int result = (reviewsStats == null ? 0 : reviewsStats.hashCode());
        // List hashCode depends on element order and on each NorleRa.hashCode.
        result = 31 * result + reviews.hashCode();
        return result;
    }
    @Override
    public String toString() {
        return "RouteReviews(reviewsStats=" + reviewsStats + ", reviews=" + reviews + ")";
    }
}
