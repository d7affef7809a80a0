/*
 * A route's average rating and number of reviews, compared by value.
 */
package app.routes.model;

public final class RouteReviewsStats {

    public final double averageRating;
    public final int count;

    public RouteReviewsStats(double averageRating, int count) {
        this.averageRating = averageRating;
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RouteReviewsStats)) return false;
        RouteReviewsStats that = (RouteReviewsStats) other;
        // Double.compare counts NaN ratings as equal and 0.0 and -0.0 as different, matching
        // Double.hashCode.
        if (Double.compare(this.averageRating, that.averageRating) != 0) return false;
        return this.count == that.count;
    }

    @Override
    public int hashCode() {
        final int p = 31;
        // The hash is Double.hashCode(averageRating) * 31 + count.
        int result = Double.hashCode(this.averageRating) * p;
        return Integer.hashCode(this.count) + result;
    }

    @Override
    public String toString() {
        return "RouteReviewsStats(averageRating=" + averageRating + ", count=" + count + ")";
    }
}
