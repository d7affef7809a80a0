/*
 * Clears custom-trace rows on a background thread, choosing the delete by mode, while holding the
 * owner's lock so it cannot overlap a trace insert.
 */
package app.diagnostics3;

import analytics.AppUtils;

import app.storage.RepositoryFactory;

public final class TraceDatabaseTask implements Runnable {

    public final DiagnosticsCore owner;
    public final int mode;

    public TraceDatabaseTask(DiagnosticsCore diagnosticsCore, int i) {
        this.mode = i;
        this.owner = diagnosticsCore;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Mode 0 passes no where clause, removing every row in diagnostics_custom_traces.
            case 0: {
                DiagnosticsCore diagnosticsCore = this.owner;
                AppUtils.requireNonNullParameter(diagnosticsCore, "this$0");
                synchronized (diagnosticsCore.lock) {
                    RepositoryFactory.delete(diagnosticsCore.cacheManager.tracesHelper.database, "diagnostics_custom_traces", null, 6);
                }
                return;
            }
            // Any other mode removes only rows whose duration column equals -1.
            default: {
                DiagnosticsCore diagnosticsCore = this.owner;
                AppUtils.requireNonNullParameter(diagnosticsCore, "this$0");
                synchronized (diagnosticsCore.lock) {
                    RepositoryFactory.delete(diagnosticsCore.cacheManager.tracesHelper.database, "diagnostics_custom_traces", "duration = -1", 4);
                }
                return;
            }
        }
    }
}
