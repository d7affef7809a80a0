/*
 * Value pair of a route's average rating and review count, with equality and hashing on both
 * fields.
 */
package app.routes.model2;

public final class RouteReviewsStats {
    public final double averageRating;
    public final int count;

    public RouteReviewsStats(double d, int i) {
        this.averageRating = d;
        this.count = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteReviewsStats)) {
            return false;
        }
        RouteReviewsStats routeReviewsStats = (RouteReviewsStats) obj;
        double d = this.averageRating;
        double d2 = routeReviewsStats.averageRating;
        // Double.compare instead of == makes NaN equal to NaN and 0.0 differ from -0.0, which
        // matches Double.hashCode.
        if (Double.compare(d, d2) != 0) {
            return false;
        }
        if (this.count != routeReviewsStats.count) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // E.g. rating 4.5 and count 10 gives Double.hashCode(4.5) * 31 + 10.
        return Integer.hashCode(this.count) + (Double.hashCode(this.averageRating) * 31);
    }

    public final String toString() {
        return "RouteReviewsStats(averageRating=" + this.averageRating + ", count=" + this.count + ")";
    }
}
