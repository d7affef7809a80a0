/*
 * Holds a route's average review rating and its review count as a value object.
 */
package app.route.download2;

public final class DownloadedRouteReviewsStats {
    public final double averageRating;
    public final int count;

    public DownloadedRouteReviewsStats(double averageRating, int count) {
        this.averageRating = averageRating;
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DownloadedRouteReviewsStats)) {
            return false;
        } else {
            double otherRating = ((DownloadedRouteReviewsStats)other).averageRating;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, the same
            // rule Double.hashCode follows. Equal objects therefore always hash alike.
            return Double.compare(this.averageRating, otherRating) == 0 ? this.count == ((DownloadedRouteReviewsStats)other).count : false;
        }
    }

    @Override
    public int hashCode() {
        // The rating hash is multiplied by 31 and the count is added, as in the other value
        // classes.
        return Integer.hashCode(this.count) + (Double.hashCode(this.averageRating) * 31);
    }

    @Override
    public String toString() {
        return "DownloadedRouteReviewsStats(averageRating=" + averageRating + ", count=" + count + ")";
    }
}
