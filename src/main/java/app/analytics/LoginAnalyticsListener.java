/*
 * Sends the first-login event from the message callback. The token, cancel and dismiss callbacks
 * send nothing, and only the token callback null-checks its argument.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import app.auth.callback.AuthListener;
import tracking.AnalyticsEvent;

public final class LoginAnalyticsListener implements AuthListener {
    public final AdjustEventTracker store;

    public LoginAnalyticsListener(AdjustEventTracker store) {
        this.store = store;
    }

    @Override
    public final void showMessage(String title, String message) {
        // The title and message are not read; every call sends the event, including repeated
        // calls.
        AdjustEventTracker.trackEvent(AnalyticsEvent.FIRST_LOGIN_COMPLETED);
    }

    @Override
    public final void onTokenReceived(String name) {
        Intrinsics.checkNotNullParameter(name, "firstName");
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDismiss3() {
    }
}
