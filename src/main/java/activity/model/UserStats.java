/*
 * Carries a user's aggregate totals: an Integer distance, a kotlinx DateTimePeriod duration and an
 * Integer activity count, each optional. Profile embeds this type, so Profile equality and hashing
 * depend on the null-safe equals and the 31-based hashCode here. Both walk the three fields in
 * declaration order.
 */
package activity.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.datetime.DateTimePeriod;

import kotlin.jvm.internal.Intrinsics;

public final class UserStats {

    @Nullable
    public final Integer totalDistanceInMeters;

    @Nullable
    public final DateTimePeriod totalDuration;

    @Nullable
    public final  Integer totalNumberOfActivities;

    public UserStats(@Nullable Integer totalDistanceInMeters, @Nullable DateTimePeriod totalDuration, @Nullable Integer totalNumberOfActivities) {
        this.totalDistanceInMeters = totalDistanceInMeters;
        this.totalDuration = totalDuration;
        this.totalNumberOfActivities = totalNumberOfActivities;
    }

    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UserStats)) {
            return false;
        } else {
            UserStats other = (UserStats)object;

            // Stops at the first field that differs.
            if (!Intrinsics.areEqual(this.totalDistanceInMeters, other.totalDistanceInMeters)) {
                return false;
            } else if (!Intrinsics.areEqual(this.totalDuration, other.totalDuration)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.totalNumberOfActivities, other.totalNumberOfActivities);
            }
        }
    }

    /**
     * Each null field adds 0, so an instance with all three fields null hashes to 0. Example:
     * distance 2, duration null and count 3 give 2*31 = 62, then 62*31 = 1922, then 1922 + 3 =
     * 1925.
     */
    public final int hashCode() {
        int durationHash = 0;
        int result = this.totalDistanceInMeters == null ? 0 : this.totalDistanceInMeters.hashCode();
        result *= 31;
        if (this.totalDuration != null) {
            durationHash = this.totalDuration.hashCode();
        }

        result = (result + durationHash) * 31;
        return result + (this.totalNumberOfActivities == null ? 0 : this.totalNumberOfActivities.hashCode());
    }

    @NonNull
    public final String toString() {
        return "UserStats(totalDistanceInMeters=" + this.totalDistanceInMeters + ", totalDuration=" + this.totalDuration + ", totalNumberOfActivities=" + this.totalNumberOfActivities + ")";
    }

}
