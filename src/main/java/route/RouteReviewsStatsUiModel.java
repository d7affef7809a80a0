/*
 * Immutable pair of a route's average review rating and review count, compared by value.
 */
package route;

public final class RouteReviewsStatsUiModel
{
    public final double averageRating;
    public final int count;

    public RouteReviewsStatsUiModel(double averageRating, int count) {
        this.averageRating = averageRating;
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RouteReviewsStatsUiModel)) {
            return false;
        }
        RouteReviewsStatsUiModel routeReviewsStatsUiModel = (RouteReviewsStatsUiModel) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Double.compare(this.averageRating, routeReviewsStatsUiModel.averageRating) == 0 && this.count == routeReviewsStatsUiModel.count;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a count of 5 adds exactly 5 to 31 times
        // the rating's hash.
        return Integer.hashCode(this.count) + (Double.hashCode(this.averageRating) * 31);
    }

    @Override
    public final String toString() {
        return "RouteReviewsStatsUiModel(averageRating=" + this.averageRating + ", count=" + this.count + ")";
    }
}
