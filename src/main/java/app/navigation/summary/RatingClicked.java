/*
 * SummaryEvent for a rating tap carrying a route id, a rating and a start time, with value
 * equality over all three fields.
 */
package app.navigation.summary;
import kotlin.jvm.internal.Intrinsics;


public final class RatingClicked implements SummaryEvent {
    public final String routeId;

    public final int rating;

    public final long startTime;

    public RatingClicked(String str, int i, long j) {
        // A null route id throws here, so routeId is non-null in equals, hashCode and toString.
        Intrinsics.checkNotNullParameter(str, "routeId");
        this.routeId = str;
        this.rating = i;
        this.startTime = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingClicked)) {
            return false;
        }
        RatingClicked ratingClick = (RatingClicked) obj;
        return Intrinsics.areEqual(this.routeId, ratingClick.routeId) && this.rating == ratingClick.rating && this.startTime == ratingClick.startTime;
    }

    @Override
    public final int hashCode() {
        // Equals (routeId hash * 31 + rating) * 31 + startTime hash; e.g. route "a" (97), rating
        // 5, startTime 0 gives (97 * 31 + 5) * 31 + 0 = 93372.
        return Long.hashCode(this.startTime) + (Integer.hashCode(this.rating) + this.routeId.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RatingClicked(routeId=");
        sb.append(this.routeId);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", startTime=");
        return sb.append(this.startTime).append(")").toString();
    }
}
