/*
 * Runs a deferred custom-trace start: it checks the caller's stack and the trace window,
 * normalizes the name, then writes one row through the owner's trace store. All of this happens
 * under the owner's lock, which TraceDatabaseTask also takes, so an insert and a table deletion
 * never interleave.
 */
package app.diagnostics3;

import analytics.AppUtils;

import monitoring.DiagnosticsConfig;
import app.logging.ViewUtils;
import app.util6.ComposeHelpers;

import instabug.core.SdkCore;

import text.matching.StringExtKt;

public final class CustomTraceStarter implements Runnable {

    public final DiagnosticsCore owner;
    public final StackTraceElement[] stackTrace;
    public final long startMs;
    public final long durationMs;
    public final String traceName;

    public CustomTraceStarter(DiagnosticsCore diagnosticsCore, StackTraceElement[] stackTraceElementArr, long startMs, long durationMs, String traceName) {
        this.owner = diagnosticsCore;
        this.stackTrace = stackTraceElementArr;
        this.startMs = startMs;
        this.durationMs = durationMs;
        this.traceName = traceName;
    }

    @Override
    public final void run() {
        DiagnosticsCore diagnosticsCore = this.owner;
        StackTraceElement[] frames = this.stackTrace;
        long start = this.startMs;
        // durationMs is treated as the end timestamp here; the stored duration is end minus start,
        // e.g. 1000 and 1500 store 500.
        long end = this.durationMs;
        String name = this.traceName;
        AppUtils.requireNonNullParameter(diagnosticsCore, "this$0");
        synchronized (diagnosticsCore.lock) {
            DiagnosticsCore activeCore;
            // Only callers whose stack passes the frame check may start a trace; others get an
            // error log and nothing is stored.
            if (!AppUtils.hasInstabugFrameFiltered(frames)) {
                ViewUtils.logErrorMessage("IBG-Core", "Please refrain from using IBGDiagnostics.startTrace as it's a private api");
                activeCore = null;
            } else {
                if (!ComposeHelpers.getTraceConfig().enabled) {
                    ViewUtils.logVerbose("IBG-Core", "Can't start custom trace, feature is disabled");
                }
                // The window must have a nonzero start and end with end after start, so equal or
                // reversed timestamps are dropped without a log.
                if (ComposeHelpers.getTraceConfig().enabled && SdkCore.isBuilt() && SdkCore.isEnabled() && start != 0L && end != 0L && end > start) {
                    activeCore = diagnosticsCore;
                } else {
                    activeCore = null;
                }
            }
            if (activeCore != null) {
                // A null or empty name stores nothing; otherwise surrounding whitespace is trimmed
                // before the length cap.
                if (name == null || name.length() == 0) {
                    name = null;
                }
                String trimmedName;
                if (name == null) {
                    trimmedName = null;
                } else {
                    trimmedName = StringExtKt.trim(name).toString();
                    // trace names are capped at 150 characters
                    if (trimmedName.length() > 150) {
                        trimmedName = trimmedName.substring(0, 150);
                        AppUtils.requireNotNullWithMessage(trimmedName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    }
                }
                if (trimmedName != null) {
                    // The final insert flag is true when the config's activeCount is zero or
                    // negative.
                    boolean z = DiagnosticsConfig.instance.activeCount <= 0;
                    diagnosticsCore.cacheManager.insertTrace(trimmedName, start, end - start, z);
                }
            }
        }
    }
}
