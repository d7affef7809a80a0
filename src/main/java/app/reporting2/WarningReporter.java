/*
 * Passes each RouteDownloadException from onEvent to the static AppUtils.reportError at WARNING
 * severity.
 */
package app.reporting2;

import app.callback.EventListener2;
import app.crash2.Severity;
import app.download2.RouteDownloadException;
import support.AppUtils;

/**
 * Listener that reports errors as WARNING messages.
 */
public final class WarningReporter implements EventListener2 {

    public final AppUtils reporter;

    public WarningReporter(AppUtils reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void onEvent(RouteDownloadException error) {
        Severity severity = Severity.WARNING;
        String reason = null;
        // Dereferences reporter so a null one throws NullPointerException; the reason passed is
        // null.
        reporter.getClass();
        AppUtils.reportError(error, severity, reason);
    }
}
