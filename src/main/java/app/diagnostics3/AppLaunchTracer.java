/*
 * Holds launch timing marks as static fields and derives totals from them. Callers set the start
 * and end pairs, then read getLaunchDuration. flushLaunchTraces hands the shared instance to a
 * background task when the SDK is enabled.
 */
package app.diagnostics3;

import app.executor.BackgroundExecutor;
import app.launch.TaskRunnable;
import app.logging.ViewUtils;

import instabug.core.SdkCore;

public final class AppLaunchTracer {

    public static long homeStart;
    public static long homeEnd;
    public static long firstFragmentStart;
    public static long firstFragmentEnd;
    public static long sessionStart;
    public static long sessionEnd;
    public static long appStart;
    public static long appEnd;
    public static long startTime;
    public static long endTime;
    public static boolean launchTracesFlushed;

    public static final AppLaunchTracer instance = new AppLaunchTracer();

    /**
     * Session and app spans count only when their start was recorded, since zero marks an unset
     * start; e.g. sessionStart 0 adds 0 whatever sessionEnd holds. Core and home spans are always
     * added.
     */
    public static long getLaunchDuration() {
        long coreDuration = endTime - startTime;
        long homeDuration = homeEnd - homeStart;
        long sessionDuration = sessionStart != 0 ? sessionEnd - sessionStart : 0;
        long appDuration = appStart != 0 ? appEnd - appStart : 0;
        return getEarliestStart() + sessionDuration + appDuration + coreDuration + homeDuration;
    }

    /**
     * Takes the minimum of startTime and whichever of sessionStart and appStart are nonzero; e.g.
     * startTime 100, sessionStart 0, appStart 80 gives 80. startTime is used even when it is zero.
     */
    public static long getEarliestStart() {
        long earliestStart = 0;
        if (sessionStart == 0 && appStart == 0) {
            earliestStart = startTime;
        } else if (sessionStart == 0) {
            earliestStart = Math.min(startTime, appStart);
        } else if (appStart == 0) {
            earliestStart = Math.min(startTime, sessionStart);
        } else {
            long earlierOfTwo = Math.min(startTime, sessionStart);
            earliestStart = Math.min(earlierOfTwo, appStart);
        }
        return earliestStart;
    }

    public final void flushLaunchTraces() {
        // Returns early when the SDK is off or the flag is already set; this method does not set
        // the flag itself.
        if (!SdkCore.isEnabled() || launchTracesFlushed) {
            return;
        }
        ViewUtils.logVerbose("IBG-Core", "Instabug enabled, flushing launch traces");
        BackgroundExecutor.execute(new TaskRunnable(18, this));
    }
}
