/*
 * Immutable totals for a user's activity. Every field is optional and the constructor checks
 * nothing, and equals, hashCode and toString compare, hash and print by value.
 */
package ui.model;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.datetime.DateTimePeriod;

public final class UserStatsUi {
    public final Integer totalDistanceInMeters;
    public final DateTimePeriod totalDuration;
    public final Integer totalNumberOfActivities;

    public UserStatsUi(Integer totalDistanceInMeters, DateTimePeriod totalDuration, Integer totalNumberOfActivities) {
        this.totalDistanceInMeters = totalDistanceInMeters;
        this.totalDuration = totalDuration;
        this.totalNumberOfActivities = totalNumberOfActivities;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserStatsUi)) {
            return false;
        }
        UserStatsUi other = (UserStatsUi) o;
        Integer otherDistance = other.totalDistanceInMeters;
        // areEqual lets two instances with all fields null compare equal.
        if (!Intrinsics.areEqual(totalDistanceInMeters, otherDistance)) {
            return false;
        }
        if (!Intrinsics.areEqual(totalDuration, other.totalDuration)) {
            return false;
        }
        if (!Intrinsics.areEqual(totalNumberOfActivities, other.totalNumberOfActivities)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer totalDistanceInMeters = this.totalDistanceInMeters;
        // Worked value: distance 5 with the other two fields null gives 5 * 31 = 155, then (155 +
        // 0) * 31 = 4805, plus 0 for the last field, so 4805; all fields null give 0.
        int result = (totalDistanceInMeters == null ? 0 : totalDistanceInMeters.hashCode()) * 31;
        DateTimePeriod totalDuration = this.totalDuration;
        result = (result + (totalDuration == null ? 0 : totalDuration.hashCode())) * 31;
        Integer totalNumberOfActivities = this.totalNumberOfActivities;
        // The last field is added without multiplying, matching the pattern in the other UI
        // models.
        return result + (totalNumberOfActivities != null ? totalNumberOfActivities.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Absent totals print as null.
        return "UserStatsUi(totalDistanceInMeters=" + totalDistanceInMeters + ", totalDuration=" + totalDuration
                + ", totalNumberOfActivities=" + totalNumberOfActivities + ")";
    }
}
