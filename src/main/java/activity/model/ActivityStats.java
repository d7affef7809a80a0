/*
 * Groups optional measurements for one activity: two Integer counts and a kotlinx DateTimePeriod
 * duration, any of which may be null. equals compares the three fields in order with null-safe
 * checks. hashCode folds the same fields with factor 31, so it stays consistent with equals.
 */
package activity.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.datetime.DateTimePeriod;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityStats {

    @Nullable
    public final Integer distanceInMeter;

    @Nullable
    public final DateTimePeriod duration;

    @Nullable
    public final Integer uphillInMeters;

    public ActivityStats(@Nullable Integer distanceInMeter, @Nullable DateTimePeriod duration, @Nullable Integer uphillInMeters) {
        this.distanceInMeter = distanceInMeter;
        this.duration = duration;
        this.uphillInMeters = uphillInMeters;
    }

    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ActivityStats)) {
            return false;
        } else {
            ActivityStats other = (ActivityStats)object;

            if (!Intrinsics.areEqual(this.distanceInMeter, other.distanceInMeter)) {
                return false;
            } else if (!Intrinsics.areEqual(this.duration, other.duration)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.uphillInMeters, other.uphillInMeters);
            }
        }
    }

    /**
     * A null field adds 0. Example: distance 100, duration null and uphill 5 give 100*31 = 3100,
     * then (3100 + 0)*31 = 96100, then 96100 + 5 = 96105. Large values wrap around silently in int
     * arithmetic.
     */
    public final int hashCode() {
        int durationHash = 0;
        int result = this.distanceInMeter == null ? 0 : this.distanceInMeter.hashCode();
        result *= 31;
        if (this.duration != null) {
            durationHash = this.duration.hashCode();
        }

        result = (result + durationHash) * 31;
        return result + (this.uphillInMeters == null ? 0 : this.uphillInMeters.hashCode());
    }

    @NonNull
    public final String toString() {
        return "ActivityStats(distanceInMeter=" + this.distanceInMeter + ", duration=" + this.duration + ", uphillInMeters=" + this.uphillInMeters + ")";
    }

}
