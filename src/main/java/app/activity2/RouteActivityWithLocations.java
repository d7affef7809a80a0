package app.activity2;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 * A {@link RouteActivity} paired with the {@link LocationRecord locations}
 * recorded for it.
 */
public final class RouteActivityWithLocations extends RouteActivity {

    public final List locations;

    /**
     * Creates a new route activity with its location history.
     *
     * @param routeActivity the activity whose values are copied
     * @param locations     the recorded locations; must not be {@code null}
     */
    public RouteActivityWithLocations(
            final RouteActivity routeActivity,
            final List locations) {
        // Copies all ten constructor values, and super null-checks the required ones again.
        super(
                routeActivity.startTime,
                routeActivity.endTime,
                routeActivity.elapsedTime,
                routeActivity.speed,
                routeActivity.heartRate,
                routeActivity.calories,
                routeActivity.status,
                routeActivity.zoneTime,
                routeActivity.zoneId,
                routeActivity.routeId);

        // Checked after super, so a null routeActivity fails first.
        Intrinsics.checkNotNullParameter(locations, "locations");
        // Kept by reference, so later changes to the list are visible.
        this.locations = locations;
    }
}
