/*
 * Serializable transfer form of review statistics. ReviewsStatsDtoSerializer builds it from the
 * decoded values plus a bitmask of which fields were present. The constructor rejects input
 * missing either field. Equality uses Double.compare on the rating plus the count.
 */
package decathlon.reviews;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class ReviewsStatsDto {

    /**
     * Gives access to the generated serializer through serializer().
     */
    public static final ReviewsStatsDtoCompanion Companion = new ReviewsStatsDtoCompanion();
    public final double averageRating;
    public final int count;

    public ReviewsStatsDto(int seen0, double averageRating, int count) {
        // Bit 0 of seen0 marks averageRating and bit 1 marks count, and both are required. Mask 1,
        // with count missing, fails because 1 & 3 = 1, not 3.
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, ReviewsStatsDtoSerializer.descriptor);
            // The explicit throw ends this branch, so the final fields need no assignment on this
            // path.
            throw null;
        } else {
            this.averageRating = averageRating;
            this.count = count;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReviewsStatsDto)) {
            return false;
        } else {
            double otherRating = ((ReviewsStatsDto)other).averageRating;
            // Double.compare makes NaN equal to NaN, which matches Double.hashCode below.
            return Double.compare(this.averageRating, otherRating) == 0 ? this.count == ((ReviewsStatsDto)other).count : false;
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.count) + (Double.hashCode(this.averageRating) * 31);
    }

    @Override
    public String toString() {
        return "ReviewsStatsDto(averageRating=" + this.averageRating + ", count=" + this.count + ")";
    }

}
