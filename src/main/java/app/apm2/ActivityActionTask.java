/*
 * Runs one UI-trace action for a single activity against a UiTraceHandler, choosing the action by
 * `kind`. Most kinds only call replaceTraceListener with a fixed code and the captured
 * ClockSnapshot. A few kinds first look up a ScreenTrace in the handler's registry, which is keyed
 * by UiTraceHandler.getActivityName(activity), and then create, start or cancel one.
 */
package app.apm2;

import android.app.Activity;

import app.apm3.ClockSnapshot;

import app.tasks2.UiTraceHandler;

import compose.lambdas.TraceTimer;

import java.util.Map;

import traces.ScreenTrace;

public final class ActivityActionTask implements Runnable {
    /**
     * Picks the branch in run(). Cases 0 to 8 are explicit, and any other value goes to the
     * default branch, which passes code 6.
     */
    public final int kind;
    public final ClockSnapshot callback;
    public final Activity activity;
    public final UiTraceHandler manager;

    public ActivityActionTask(UiTraceHandler uiTraceHandler, Activity activity, ClockSnapshot clockSnapshot, int i) {
        this.kind = i;
        this.manager = uiTraceHandler;
        this.activity = activity;
        this.callback = clockSnapshot;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        ClockSnapshot clockSnapshot = this.callback;
        Activity activity = this.activity;
        UiTraceHandler uiTraceHandler = this.manager;
        switch (i) {
            // Each kind maps to its own listener code, for example kind 0 passes 4 and kind 4
            // passes 5. The codes are not the same numbers as the kinds.
            case 0:
                uiTraceHandler.replaceTraceListener(activity, 4, clockSnapshot);
                return;
            // Stops a running timer on this activity's registered trace before passing code 7. If
            // there is no trace or no timer, it skips the cancel and still passes the code.
            case 1: {
                uiTraceHandler.getClass();
                String name = UiTraceHandler.getActivityName(activity);
                Map map = (Map) uiTraceHandler.registry;
                ScreenTrace screenTrace = (ScreenTrace) map.get(name);
                if (screenTrace != null) {
                    TraceTimer traceTimer = screenTrace.timer;
                    if (traceTimer != null) {
                        traceTimer.cancel();
                    }
                }
                uiTraceHandler.replaceTraceListener(activity, 7, clockSnapshot);
                return;
            }
            case 2:
                uiTraceHandler.replaceTraceListener(activity, 2, clockSnapshot);
                return;
            case 3:
                uiTraceHandler.replaceTraceListener(activity, 8, clockSnapshot);
                return;
            case 4:
                uiTraceHandler.replaceTraceListener(activity, 5, clockSnapshot);
                return;
            // Calls createScreenTrace without first checking the registry, so it runs even when a
            // trace for this name already exists.
            case 5:
                uiTraceHandler.getClass();
                uiTraceHandler.createScreenTrace(UiTraceHandler.getActivityName(activity));
                uiTraceHandler.replaceTraceListener(activity, 0, clockSnapshot);
                return;
            // Reuses the registered trace, or creates one if none is registered. It then starts
            // the trace with the activity title, or "" when the title is null, and with the
            // snapshot's wall time and nano time. If creation returns null, nothing happens.
            case 6: {
                uiTraceHandler.getClass();
                String name = UiTraceHandler.getActivityName(activity);
                Map map = (Map) uiTraceHandler.registry;
                ScreenTrace screenTrace = (ScreenTrace) map.get(name);
                if (screenTrace == null) {
                    screenTrace = uiTraceHandler.createScreenTrace(name);
                }
                if (screenTrace != null) {
                    screenTrace.start(activity, name, activity.getTitle() != null ? activity.getTitle().toString() : "", clockSnapshot.getWallTimeMillis(), clockSnapshot.getNanoTime());
                    return;
                }
                return;
            }
            // Creates a trace only when none is registered for the name, then always passes code
            // 1.
            case 7: {
                uiTraceHandler.getClass();
                String name = UiTraceHandler.getActivityName(activity);
                Map map = (Map) uiTraceHandler.registry;
                if ((ScreenTrace) map.get(name) == null) {
                    uiTraceHandler.createScreenTrace(name);
                }
                uiTraceHandler.replaceTraceListener(activity, 1, clockSnapshot);
                return;
            }
            case 8:
                uiTraceHandler.replaceTraceListener(activity, 3, clockSnapshot);
                return;
            default:
                uiTraceHandler.replaceTraceListener(activity, 6, clockSnapshot);
                return;
        }
    }
}
