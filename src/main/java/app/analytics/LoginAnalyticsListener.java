package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import app.auth.callback.AuthListener;
import com.google.android.gms.common.i_2;
import tracking.AnalyticsEvent;

/**
 * Only showMessage sends an event. The other callbacks only check arguments or do nothing.
 */
public final class LoginAnalyticsListener implements AuthListener {
    public final i_2 store;

    public LoginAnalyticsListener(i_2 store) {
        this.store = store;
    }

    @Override
    public final void showMessage(String title, String message) {
        // Sends the first-login event every time, ignoring title and message.
        i_2.c(AnalyticsEvent.FIRST_LOGIN_COMPLETED);
    }

    @Override
    public final void onTokenReceived(String name) {
        // A null name throws.
        Intrinsics.checkNotNullParameter(name, "firstName");
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDismiss3() {
    }
}
