/*
 * Links authentication callbacks to analytics user identity. showMessage sets the Amplitude user
 * id and sends the login-completed event, and onDismiss3 clears the user id. Both read the client
 * that AmplitudeInitializer stores, and both skip the id change while it is still null.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics2.AmplitudeTracker;
import app.auth.callback.AuthListener;

public final class LoginAnalytics implements AuthListener {

    public final AmplitudeTracker client;

    public LoginAnalytics(@NonNull AmplitudeTracker client) {
        checkNotNullParameter(client, "client");
        this.client = client;
    }

    @Override
    public void onCancel() {
        // onCancel sends the first-name screen-viewed event.
        client.trackEvent("First Name Screen Viewed");
    }

    @Override
    public void onTokenReceived(@NonNull String firstName) {
        // Only the null check runs; no event is sent.
        checkNotNullParameter(firstName, "firstName");
    }

    @Override
    public void showMessage(@Nullable String userId, @Nullable String extra) {
        final com.amplitude.api.AmplitudeClient amplitude = client.client;
        // Before initialization the user id is not set, but the completion event is still passed
        // to trackEvent. extra is not used.
        if (amplitude != null) {
            amplitude.setUserId(userId);
        }

        client.trackEvent("Login Completed");
    }

    @Override
    public void onDismiss3() {
        // A warning is logged when the client is missing, and the clearing below is then skipped.
        if (client.client == null) {
            timber.log.Timber.Forest.w("Amplitude client must be setup before using it");
        }

        final com.amplitude.api.AmplitudeClient amplitude = client.client;
        if (amplitude != null) {
            amplitude.setUserId(null);
        }
    }
}
