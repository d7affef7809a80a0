/*
 * Immutable route-following activity. The constructor throws NullPointerException for a null
 * status, zoneId or routeId and stores all ten values as public final fields. The four Activity2
 * getters return the matching fields. They are final, so RouteActivityWithLocations, which copies
 * these fields, can add locations but cannot change these answers.
 */
package app.activity2;

import kotlin.jvm.internal.Intrinsics;
import java.time.ZoneId;

/**
 * A recorded activity that follows the route identified by {@link #routeId}.
 */
public class RouteActivity extends Activity2 {

    public final long startTime;

    public final long endTime;

    /**
     * Stored as given rather than derived from startTime and endTime, so the values can disagree.
     */
    public final long elapsedTime;

    public final float speed;

    public final int heartRate;

    public final int calories;

    public final ActivityStatus status;

    public final long zoneTime;

    public final ZoneId zoneId;

    public final String routeId;

    public RouteActivity(
            long startTime, long endTime, long elapsedTime,
            float speed, int heartRate, int calories, ActivityStatus status,
            long zoneTime, ZoneId zoneId, String routeId) {
        super();
        // Only the reference parameters are checked, since primitives cannot be null.
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        Intrinsics.checkNotNullParameter(routeId, "routeId");
        this.startTime = startTime;
        this.endTime = endTime;
        this.elapsedTime = elapsedTime;
        this.speed = speed;
        this.heartRate = heartRate;
        this.calories = calories;
        this.status = status;
        this.zoneTime = zoneTime;
        this.zoneId = zoneId;
        this.routeId = routeId;
    }

    @Override
    public final float getSpeed() { return speed; }

    @Override
    public final long getStartTime() { return startTime; }

    @Override
    public final ActivityStatus getStatus() { return status; }

    @Override
    public final long getEndTime() { return endTime; }
}
