package route2;

/**
 * Statistiques sur les avis d'un itinéraire.
 *
 * @param averageRating la moyenne des notes données à l'itinéraire.
 * @param count le nombre d'avis donnés à l'itinéraire.
 */
public final class RouteReviewsStats {
    public final double averageRating;
    public final int count;

    /**
     * Neither value is range-checked, so a count of 0 with any average is accepted.
     */
    public RouteReviewsStats(double averageRating, int count) {
        this.averageRating = averageRating;
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RouteReviewsStats)) return false;

        RouteReviewsStats that = (RouteReviewsStats) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode.
        if (Double.compare(this.averageRating, that.averageRating) != 0)
            return false;
        return this.count == that.count;
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(averageRating);
        result = 31 * result + Integer.hashCode(count);
        return result;
    }
    @Override
    public String toString() {
        return "RouteReviewsStats(averageRating=" + averageRating + ", count=" + count + ")";
    }
}
