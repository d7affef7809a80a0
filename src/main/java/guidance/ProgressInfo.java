/*
 * Immutable value of remaining distance and remaining time. The constructor rejects a null time,
 * which lets hashCode call remainingTime.hashCode without a guard. Equality and the hash both use
 * the two fields.
 */
package guidance;
import kotlinx.datetime.DateTimePeriod;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable model representing current navigation progress:
 * the remaining distance and the remaining time.
 */
public final class ProgressInfo {
    public final int remainingDistance;
    public final DateTimePeriod remainingTime;

    public ProgressInfo(int remainingDistance, DateTimePeriod remainingTime) {
        // This null check is what makes the unguarded hash call below safe.
        Intrinsics.checkNotNullParameter(remainingTime, "remainingTime");
        this.remainingDistance = remainingDistance;
        this.remainingTime = remainingTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The pattern match excludes null and other types and binds the cast in one step.
        if (!(o instanceof ProgressInfo that)) return false;
        return remainingDistance == that.remainingDistance
                && Intrinsics.areEqual(remainingTime, that.remainingTime);
    }

    @Override
    public int hashCode() {
        // For example, a distance of 5 gives 5 here, and the final hash is 155 plus the hash of
        // the period.
        int result = Integer.hashCode(remainingDistance);
        result = 31 * result + remainingTime.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ProgressInfo(" +
                "remainingDistance=" + remainingDistance +
                ", remainingTime=" + remainingTime +
                ')';
    }
}
