/*
 * Mirrors sign-in changes into the Batch user profile, guarded by client.enabled, and logs login
 * completion and a first-name screen view through the shared AnalyticsClient.
 */
package tracking2;

import app.auth.callback.AuthListener;
import app.batch.AnalyticsClient;
import app.batch.EventType;
import app.batch.ScreenType;
import com.batch.android.Batch;

public final class AccountTracker implements AuthListener {
    public final AnalyticsClient client;

    public AccountTracker(AnalyticsClient client) {
        this.client = client;
    }

    /**
     * A null firstname skips only the attribute write; the identifier save and the login event
     * still happen.
     */
    @Override
    public final void showMessage(String userId, String firstname) {
        if (client.enabled) {
            Batch.User.editor().setIdentifier(userId).save();
        }
        if (firstname != null && client.enabled) {
            Batch.User.editor().setAttribute("firstname", firstname).save();
        }
        // mask 6: label and data keep their defaults
        AnalyticsClient.logEvent$default(client, EventType.LOGIN_COMPLETED, null, 6);
    }

    @Override
    public final void onCancel() {
        client.logScreenView(ScreenType.FIRSTNAME);
    }

    @Override
    public final void onTokenReceived(String firstName) {
        if (client.enabled) {
            Batch.User.editor().setAttribute("firstname", firstName).save();
        }
    }

    /**
     * Clears the identifier and every attribute without checking client.enabled, unlike the other
     * profile writes here.
     */
    @Override
    public final void onDismiss3() {
        Batch.User.editor().setIdentifier(null).clearAttributes().save();
    }
}
