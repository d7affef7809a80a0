/*
 * Immutable sport-typed activity shaped like RouteActivity, except that it has a sportType in
 * place of routeId and an extra timeOffset. The constructor throws NullPointerException for a null
 * status, zoneId or sportType and stores all eleven values. The four final getters return the
 * matching fields.
 */
package app.activity2;

import kotlin.jvm.internal.Intrinsics;
import java.time.ZoneId;

/**
 * A recorded activity identified by its {@link #sportType} rather than
 * by a route, unlike a {@link RouteActivity}.
 */
public class SportActivity extends Activity2 {

    public final long startTime;

    public final long endTime;

    /**
     * Stored as given, not derived from startTime and endTime.
     */
    public final long elapsedTime;

    public final float speed;

    public final int heartRate;

    public final int calories;

    public final ActivityStatus status;

    public final long zoneTime;

    public final ZoneId zoneId;

    /**
     * Boxed and not checked, so it may be null, and callers must handle that before unboxing.
     */
    public final Long timeOffset;

    public final String sportType;

    public SportActivity(
            long startTime, long endTime, long elapsedTime,
            float speed, int heartRate, int calories, ActivityStatus status,
            long zoneTime, ZoneId zoneId, Long timeOffset, String sportType) {
        super();
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        Intrinsics.checkNotNullParameter(sportType, "sportType");
        this.startTime = startTime;
        this.endTime = endTime;
        this.elapsedTime = elapsedTime;
        this.speed = speed;
        this.heartRate = heartRate;
        this.calories = calories;
        this.status = status;
        this.zoneTime = zoneTime;
        this.zoneId = zoneId;
        this.timeOffset = timeOffset;
        this.sportType = sportType;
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
