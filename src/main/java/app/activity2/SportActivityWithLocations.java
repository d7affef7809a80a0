package app.activity2;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 * A {@link SportActivity} paired with the {@link LocationRecord locations}
 * recorded for it.
 */
public final class SportActivityWithLocations extends SportActivity {

    public final List locations;

    /**
     * Creates a new sport activity with its location history.
     *
     * @param sportActivity the activity whose values are copied
     * @param locations     the recorded locations; must not be {@code null}
     */
    public SportActivityWithLocations(final SportActivity sportActivity, final List locations) {
        // Copies all eleven constructor values from sportActivity, whose required fields are
        // null-checked again in super.
        super(
                sportActivity.startTime,
                sportActivity.endTime,
                sportActivity.elapsedTime,
                sportActivity.speed,
                sportActivity.heartRate,
                sportActivity.calories,
                sportActivity.status,
                sportActivity.zoneTime,
                sportActivity.zoneId,
                sportActivity.timeOffset,
                sportActivity.sportType);

        // Checked after super, so a null sportActivity fails first, on field access.
        Intrinsics.checkNotNullParameter(locations, "locations");
        // Kept by reference, so later changes to the list show through.
        this.locations = locations;
    }
}
