package app.launch;

import app.fragment.SpanRecord;
import app.apm3.AppLaunchStage;
import app.apm3.AppLaunchStageDetails;

import java.util.HashMap;

/**
 * Holds mutable state for a single app launch.
 */
public final class AppLaunchState {

    public long wallStartMicros;

    public long monoStartMicros;

    /** Whether the app launch is a cold launch. Defaults to {@code true}. */
    public boolean isColdLaunch = true;

    /** Whether the app is currently launching. Cleared once an activity has been created. */
    public boolean isAppLaunching = true;

    public boolean hasPendingActivityStart = false;

    /** Whether the current activity has been started. */
    public boolean isActivityStarted = false;

    /** The launch type string (e.g. "cold", "warm", "hot"), or {@code null} if not yet determined. */
    public String launchType = null;

    /**
     * Set to {@code true} when the {@code endAppLaunch} API was called too early in the app launch cycle.
     */
    public boolean endedTooEarly;

    /** The span data for the current app launch, or {@code null} if not available. */
    public SpanRecord appLaunchData;

    /**
     * Keyed by AppLaunchStage. The constructor always seeds APP_CREATION, so that stage exists
     * from the moment this object is built.
     */
    public final HashMap stages = new HashMap();

    public AppLaunchState() {
        // Pre-populate APP_CREATION stage with the current timestamps set directly
        AppLaunchStageDetails appCreationStage = new AppLaunchStageDetails(
                15, 0L, 0L, null
        );
        // Wall-clock start in microseconds at millisecond resolution, so the last three digits are
        // always zero (5 ms gives 5000).
        appCreationStage.stageStartTimeStampMicro = System.currentTimeMillis() * 1000;
        // The cold-launch duration subtracts this from an end time taken via
        // ClockSnapshot.getTimeMicros, so both must come from one monotonic clock.
        appCreationStage.stageStartTimeMicro = System.nanoTime() / 1000;
        this.stages.put(AppLaunchStage.APP_CREATION, appCreationStage);
    }
}
