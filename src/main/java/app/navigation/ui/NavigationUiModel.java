/*
 * Immutable snapshot of live navigation progress: remaining distance and time, distance covered,
 * elapsed time and the current RouteState. Equals and hashCode span all five fields and accept
 * null in each, so two snapshots with identical values compare equal.
 */
package app.navigation.ui;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.DateTimePeriod;


public final class NavigationUiModel {
    public final Integer remainingDistance;
    public final DateTimePeriod remainingTime;
    public final Integer distance;
    public final DateTimePeriod timeElapsed;
    public final RouteState routeState;

    /**
     * Positional mapping: num is remainingDistance, duration is remainingTime, num2 is distance,
     * duration2 is timeElapsed; the same-typed pairs can be swapped without a compile error.
     */
    public NavigationUiModel(Integer num, DateTimePeriod duration, Integer num2, DateTimePeriod duration2, RouteState routeState) {
        this.remainingDistance = num;
        this.remainingTime = duration;
        this.distance = num2;
        this.timeElapsed = duration2;
        this.routeState = routeState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationUiModel)) {
            return false;
        }
        NavigationUiModel navigationUiModel = (NavigationUiModel) obj;
        // routeState is an enum, so identity comparison gives the same answer as equals and also
        // handles null.
        return Intrinsics.areEqual(this.remainingDistance, navigationUiModel.remainingDistance) && Intrinsics.areEqual(this.remainingTime, navigationUiModel.remainingTime) && Intrinsics.areEqual(this.distance, navigationUiModel.distance) && Intrinsics.areEqual(this.timeElapsed, navigationUiModel.timeElapsed) && this.routeState == navigationUiModel.routeState;
    }

    @Override
    public final int hashCode() {
        Integer num = this.remainingDistance;
        int hashCode = num == null ? 0 : num.hashCode();
        DateTimePeriod duration = this.remainingTime;
        int hashCode2 = duration == null ? 0 : duration.hashCode();
        Integer num2 = this.distance;
        int hashCode3 = num2 == null ? 0 : num2.hashCode();
        DateTimePeriod duration2 = this.timeElapsed;
        int hashCode4 = duration2 == null ? 0 : duration2.hashCode();
        RouteState routeState = this.routeState;
        // RouteState contributes the enum constant's identity hash, so this value can differ
        // between JVM runs even for equal models; a null state adds 0.
        return (((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + (routeState != null ? routeState.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NavigationUiModel(remainingDistance=" + this.remainingDistance + ", remainingTime=" + this.remainingTime + ", distance=" + this.distance + ", timeElapsed=" + this.timeElapsed + ", routeState=" + this.routeState + ")";
    }
}
