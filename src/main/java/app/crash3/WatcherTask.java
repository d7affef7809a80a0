/*
 * Updates the watchers map of a CrashReportManager as a Runnable, keyed by watcherId with a
 * consent flag as the value. Adding stores false, and only for an id not yet present. Marking
 * consent stores true even for an id that was never added. Removing drops the entry. The last two
 * then call onWatchersChanged, while adding does not.
 */
package app.crash3;

import diagnostics.DiagnosticLog;

import analytics.AppUtils;

import java.util.Map;

public final class WatcherTask implements Runnable{

    public final int kind;
    public final CrashReportManager owner;
    /**
     * Key into the watchers map, and also the id written into each log line.
     */
    public final int watcherId;

    public WatcherTask(CrashReportManager crashReportManager, int i4, int i) {
        this.kind = i;
        this.owner = crashReportManager;
        this.watcherId = i4;
    }

    // Kind 0 adds a watcher, kind 1 marks its consent, any other kind removes it.
    @Override
    public final void run() {
        int i = this.kind;
        int i4 = this.watcherId;
        CrashReportManager crashReportManager = this.owner;
        switch (i) {
            case 0:
                AppUtils.requireNonNullParameter(crashReportManager, "this$0");
                Map map = crashReportManager.watchers;
                // An id already present keeps its flag, so a repeated add cannot reset a consent
                // already given back to false.
                if (!map.containsKey(i4)) {
                    map.put(i4, false);
                    DiagnosticLog.log("Watcher " + i4 + " added to crashes dir");
                    return;
                }
                return;
            case 1:
                AppUtils.requireNonNullParameter(crashReportManager, "this$0");
                crashReportManager.watchers.put(i4, true);
                DiagnosticLog.log(AppUtils.prependString(i4, "Considered consent of id -> "));
                crashReportManager.onWatchersChanged();
                return;
            default:
                AppUtils.requireNonNullParameter(crashReportManager, "this$0");
                crashReportManager.watchers.remove(Integer.valueOf(i4));
                DiagnosticLog.log("Watcher " + i4 + " removed from crashes dir");
                crashReportManager.onWatchersChanged();
                return;
        }
    }
}
