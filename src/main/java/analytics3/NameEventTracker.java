/*
 * Logs the first-name screen view when the auth listener is cancelled. Receiving a token only
 * requires the first name to be non-null. Dismissing and showing a message do nothing.
 */
package analytics3;

import analytics2.AnalyticsScreen;

import app.auth.callback.AuthListener;
import support.AppUtils;

public final class NameEventTracker implements AuthListener {
    public final AppUtils tracker;

    public NameEventTracker(AppUtils appUtils) {
        this.tracker = appUtils;
    }

    @Override
    public final void onCancel() {
        AppUtils appUtils = this.tracker;
        AnalyticsScreen analyticsScreen = AnalyticsScreen.FIRST_NAME;
        // A null tracker throws here before the static log call.
        appUtils.getClass();
        AppUtils.logScreenView(analyticsScreen);
    }

    @Override
    public final void onDismiss3() {
    }

    @Override
    public final void onTokenReceived(String firstName) {
        analytics.AppUtils.requireNonNullParameter(firstName, "firstName");
    }

    @Override
    public final void showMessage(String title, String message) {
    }
}
