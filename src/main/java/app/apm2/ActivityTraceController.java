/*
 * Declares the operations through which activity lifecycle moments drive UI traces, screen traces,
 * loading traces and custom traces, plus calls that flush or clear stored trace data. Most methods
 * take a ClockSnapshot, so the caller supplies the time of the event.
 */
package app.apm2;

import android.app.Activity;

import app.apm3.ClockSnapshot;

public interface ActivityTraceController {

    void startUiTrace(Activity activity, ClockSnapshot clockSnapshot);

    void captureUiTrace(Activity activity, ClockSnapshot clockSnapshot);

    void pauseUiTrace(Activity activity, ClockSnapshot clockSnapshot);

    void resumeUiTrace(Activity activity, ClockSnapshot clockSnapshot);

    void onActivityStopped(Activity activity);

    void endUiTrace(Activity activity, ClockSnapshot clockSnapshot);

    void cancelUiTrace(Activity activity, ClockSnapshot clockSnapshot);

    /**
     * Takes the span's start as two separate values, a wall time and a second timestamp, instead
     * of a ClockSnapshot.
     */
    void recordSpan(Activity activity, String spanName, long startTimeWall, long startTimeAuto);

    void beginScreenTrace(Activity resumedActivity, ClockSnapshot clockSnapshot);

    void endScreenTrace(Activity activity, ClockSnapshot clockSnapshot);

    void startCustomTrace(Activity activity, long traceStartTime, String name);

    void setTraceDuration(Activity activity, long durationMicros);

    void flushTraces();

    void clearSessionMetadata();

    void clearLoadingTraces();

    void clearSteps();

    void startLoadingTrace(Activity resumedActivity, ClockSnapshot clockSnapshot);

    void endLoadingTrace(Activity resumedActivity, ClockSnapshot clockSnapshot);
}
