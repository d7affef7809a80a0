/*
 * Reports the RouteDownloadException from both PlaceListener callbacks to the static
 * AppUtils.reportError, told apart only by reason: json-not-valid for onPlaceSelected and
 * route-download-failed for onPlaceDeselected.
 */
package app.reporting2;

import app.crash2.Severity;
import app.download2.RouteDownloadException;
import app.place.callback.PlaceListener;
import support.AppUtils;

/**
 * Listener that reports errors as ERROR messages.
 */
public final class ErrorReporter implements PlaceListener {

    public final AppUtils reporter;

    public ErrorReporter(AppUtils reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void onPlaceSelected(RouteDownloadException throwable) {
        Severity severity = Severity.ERROR;
        String reason = "json-not-valid";
        // getClass only forces a NullPointerException on a null reporter; the static call does not
        // use it.
        reporter.getClass();
        AppUtils.reportError(throwable, severity, reason);
    }

    @Override
    public final void onPlaceDeselected(RouteDownloadException throwable) {
        Severity severity = Severity.ERROR;
        String reason = "route-download-failed";
        reporter.getClass();
        AppUtils.reportError(throwable, severity, reason);
    }
}
