/*
 * Holds one recorded activity as an immutable value: an optional id, a title, a timestamp,
 * optional circuit and image references, a sport type, optional stats and an optional rating.
 * Every field is public and final and set once by the constructor. equals, hashCode and toString
 * each walk the same eight fields in declaration order. Nested ActivityStats take part through
 * their own equals and hashCode, so two activities match only when their stats match field by
 * field.
 */
package activity.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.datetime.Instant;

import kotlin.jvm.internal.Intrinsics;

public final class Activity2 {

    @Nullable
    public final String activityId;

    @NonNull
    public final String title;

    @NonNull
    public final Instant date;

    @Nullable
    public final String circuitId;

    @Nullable
    public final String imageUrl;

    @NonNull
    public final ActivityType sportType;

    @Nullable
    public final ActivityStats stats;

    @Nullable
    public final Integer myRatingValue;

    public Activity2(@Nullable String activityId, @NonNull String title, @NonNull Instant date, @Nullable String circuitId, @Nullable String imageUrl, @NonNull ActivityType sportType, @Nullable ActivityStats stats, @Nullable Integer myRatingValue) {
        this.activityId = activityId;
        this.title = title;
        this.date = date;
        this.circuitId = circuitId;
        this.imageUrl = imageUrl;
        this.sportType = sportType;
        this.stats = stats;
        this.myRatingValue = myRatingValue;
    }

    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Activity2)) {
            return false;
        } else {
            Activity2 other = (Activity2)object;

            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
            // nullable fields need no guards. The first mismatch returns false at once.
            if (!Intrinsics.areEqual(this.activityId, other.activityId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, other.date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.circuitId, other.circuitId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
                return false;
            } else if (this.sportType != other.sportType) {
                return false;
            } else if (!Intrinsics.areEqual(this.stats, other.stats)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.myRatingValue, other.myRatingValue);
            }
        }
    }

    /**
     * Each nullable field contributes 0 when null. date is hashed through its value, so Instant
     * equality must agree with equality of value, or equal activities could hash differently.
     */
    public final int hashCode() {
        int result = this.activityId == null ? 0 : this.activityId.hashCode();
        result = (result * 31 + this.title.hashCode()) * 31 + this.date.hashCode();
        result = result * 31 + (this.circuitId == null ? 0 : this.circuitId.hashCode());
        result = result * 31 + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
        // Enum hashCode is the identity hash, so this value can change between process runs and
        // must not be stored or sent anywhere.
        result = result * 31 + this.sportType.hashCode();
        result = result * 31 + (this.stats == null ? 0 : this.stats.hashCode());
        result *= 31;
        int ratingHash = 0;
        if (this.myRatingValue != null) {
            ratingHash = this.myRatingValue.hashCode();
        }

        return result + ratingHash;
    }

    @NonNull
    public final String toString() {
        // Output is labelled Activity(...) and shows the id as id=, which matters when searching
        // logs.
        return "Activity(id=" + this.activityId + ", title=" + this.title + ", date=" + this.date + ", circuitId=" + this.circuitId + ", imageUrl=" + this.imageUrl + ", sportType=" + this.sportType + ", stats=" + this.stats + ", myRatingValue=" + this.myRatingValue + ")";
    }

}
