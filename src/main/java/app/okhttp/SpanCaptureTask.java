/*
 * Runs one bookkeeping step for a call on whatever executor the controller uses. Kind 0 hands the
 * controller and the call to captureNetworkLatency. Any other kind registers the call with the
 * controller's taggedDispatcher and stores a new array of ClockSnapshot slots under the call in
 * callRecords. Throwables from either branch are caught and reported as non-fatal, so run never
 * lets them escape to the executor.
 */
package app.okhttp;

import analytics.AppUtils;

import apm.network.BugReportController;
import app.apm3.ClockSnapshot;
import app.compose.visibility.ComposeHelpers;
import app.dispatch3.TaggedDispatcher;

import java.util.Map;

import okhttp3.Call;

public final class SpanCaptureTask implements Runnable {
    /**
     * Only 0 is singled out: InstabugEventListener sends 0 from callEnd and 1 from callStart, and
     * any non-zero value takes the same branch.
     */
    public final int kind;
    public final BugReportController latencyCapture;
    public final Call call;

    public SpanCaptureTask(BugReportController bugReportController, Call call, int i) {
        this.kind = i;
        this.latencyCapture = bugReportController;
        this.call = call;
    }

    @Override
    public final void run() {
        int i = this.kind;
        BugReportController bugReportController = this.latencyCapture;
        Call call = this.call;
        // 0: the call ended, otherwise the call started and gets 16 empty span slots
        switch (i) {
            case 0:
                try {
                    BugReportController.captureNetworkLatency(bugReportController, call);
                    return;
                } catch (Throwable th2) {
                    // Reporting here, instead of rethrowing, keeps one failed capture from
                    // reaching the executor and disturbing later queued tasks.
                    ComposeHelpers.reportNonFatal(0, AppUtils.prependString(th2.getMessage(), "Error occurred while capturing network latency spans: "), th2);
                    return;
                }
            default:
                try {
                    ((TaggedDispatcher) bugReportController.taggedDispatcher).beginNetworkCall(call);
                    ClockSnapshot[] clockSnapshots = new ClockSnapshot[16];
                    for (int index = 0; index < 16; index++) {
                        clockSnapshots[index] = null;
                    }
                    ((Map) bugReportController.callRecords).put(call, clockSnapshots);
                    return;
                } catch (Throwable th3) {
                    ComposeHelpers.reportNonFatal(0, AppUtils.prependString(th3.getMessage(), "Error occurred while capturing network latency spans: "), th3);
                    return;
                }
        }
    }
}
