package route2;
import kotlin.jvm.internal.Intrinsics;


import kotlinx.datetime.DateTimePeriod;

/**
 * Datas of the route.
 *
 * @param sportType the type of sport of the route.
 * @param difficulty the difficulty of the route.
 * @param uphill the uphill of the route.
 * @param estimatedDuration the estimated duration of the route.
 * @param length the length of the route.
 */
public final class RouteDetails {
    public final SportType sportType;
    public final Difficulty difficulty;
    public final int uphill;
    public final DateTimePeriod estimatedDuration;
    public final int length;

    /**
     * hashCode counts a null estimatedDuration as 0.
     */
    public RouteDetails(SportType sportType, Difficulty difficulty, int uphill, DateTimePeriod estimatedDuration, int length) {
        this.sportType = sportType;
        this.difficulty = difficulty;
        this.uphill = uphill;
        this.estimatedDuration = estimatedDuration;
        this.length = length;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RouteDetails)) return false;

        RouteDetails that = (RouteDetails) o;
        // Enum constants are singletons, so != compares sportType and difficulty by identity.
        if (this.sportType != that.sportType)
            return false;
        if (this.difficulty != that.difficulty)
            return false;
        if (this.uphill != that.uphill)
            return false;
        if (!Intrinsics.areEqual(estimatedDuration, that.estimatedDuration))
            return false;
        return this.length == that.length;
    }

    @Override
    public int hashCode() {
        // Enum hashCode is identity-based, so this result can differ between JVM runs. It must not
        // be persisted.
        int result = sportType.hashCode();
        result = 31 * result + difficulty.hashCode();
        // uphill and length are added as raw ints. For example, uphill 300 after a running result
        // r gives 31*r+300, and overflow simply wraps.
        result = 31 * result + uphill;
        result = 31 * result + (estimatedDuration == null ? 0 : estimatedDuration.hashCode());
        result = 31 * result + length;
        return result;
    }
    @Override
    public String toString() {
        return "RouteDetails(sportType=" + sportType + ", difficulty=" + difficulty + ", uphill=" + uphill + ", estimatedDuration=" + estimatedDuration + ", length=" + length + ")";
    }
}
