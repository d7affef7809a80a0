/*
 * Holds three nullable totals: a distance, a duration period and an activity count. The only
 * constructor takes a presence mask from UserStatsDtoSerializer and leaves any value that was not
 * reported as null. equals and hashCode treat null as an ordinary value, so two all-null instances
 * are equal and hash alike.
 */
package activities;

@kotlinx.serialization.Serializable
public final class UserStatsDto {
    public static final UserStatsDtoCompanion Companion = new UserStatsDtoCompanion();
    public final kotlinx.datetime.DateTimePeriod totalDuration;
    public final Integer totalDistanceInMeters;
    public final Integer totalNumberOfActivities;

    @Override
    public final boolean equals(Object other) {
        // Compares distance, then duration, then activity count; areEqual treats two nulls as
        // equal, so a null field only matches another null.
        if (this == other) {
            return true;
        } else if (!(other instanceof UserStatsDto)) {
            return false;
        } else {
            UserStatsDto dto = (UserStatsDto) other;
            Integer otherDistance = dto.totalDistanceInMeters;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.totalDistanceInMeters, otherDistance)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.totalDuration, dto.totalDuration)) {
                return false;
            } else {
                Integer activities = this.totalNumberOfActivities;
                Integer otherActivities = dto.totalNumberOfActivities;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(activities, otherActivities)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0 and the rest fold with 31: distance 5, duration null and count 2
        // give (5 * 31 + 0) * 31 + 2 = 4807.
        int activitiesHash = 0;
        Integer distance = this.totalDistanceInMeters;
        int partHash;
        if (distance == null) {
            partHash = 0;
        } else {
            partHash = distance.hashCode();
        }

        int result = partHash * 31;
        kotlinx.datetime.DateTimePeriod duration = this.totalDuration;
        if (duration == null) {
            partHash = 0;
        } else {
            partHash = duration.hashCode();
        }

        partHash = (result + partHash) * 31;
        Integer activities = this.totalNumberOfActivities;
        if (activities != null) {
            activitiesHash = activities.hashCode();
        }

        return partHash + activitiesHash;
    }

    @Override
    public final String toString() {
        return "UserStatsDto(totalDistanceInMeters=" + this.totalDistanceInMeters + ", totalDuration=" + this.totalDuration + ", totalNumberOfActivities=" + this.totalNumberOfActivities + ")";
    }

    /**
     * Bits 1, 2 and 4 flag distance, duration and count; a set bit with a null argument still
     * yields null, so an explicit null element and a missing one end up the same.
     */
    public UserStatsDto(int seenMask, Integer totalDistanceInMeters, kotlinx.datetime.DateTimePeriod totalDuration, Integer totalNumberOfActivities) {
        // absent elements default to null
        if ((seenMask & 1) == 0) {
            this.totalDistanceInMeters = null;
        } else {
            this.totalDistanceInMeters = totalDistanceInMeters;
        }

        if ((seenMask & 2) == 0) {
            this.totalDuration = null;
        } else {
            this.totalDuration = totalDuration;
        }

        if ((seenMask & 4) == 0) {
            this.totalNumberOfActivities = null;
        } else {
            this.totalNumberOfActivities = totalNumberOfActivities;
        }
    }
}
