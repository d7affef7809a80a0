/*
 * Maps each ScreenCallbacks method to one analytics event on the shared AmplitudeTracker. These
 * cover screen views for settings, profile, the history menu and the newsletter prompt, plus
 * profile editing, newsletter opt-in and login selection. Only two callbacks attach properties:
 * the selected settings entry and the fixed "profile" source.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import androidx.annotation.NonNull;

import app.analytics2.AmplitudeTracker;
import navigation.ScreenCallbacks;

public final class SettingsAnalytics implements ScreenCallbacks {

    public final AmplitudeTracker client;

    public SettingsAnalytics(AmplitudeTracker client) {
        checkNotNullParameter(client, "client");
        this.client = client;
    }

    @Override public void onSearch() {
        client.trackEvent("Newsletter Prompt Viewed");
    }

    @Override public void onRetry2() {
        client.trackEvent("Settings Screen Viewed");
    }

    @Override public void onSettingsClick() {
        client.trackEvent("Profile Screen Viewed");
    }

    @Override public void onShowMap() {
        client.trackEvent("Profile Edition Initiated");
    }

    @Override public void onRouteSelected(@NonNull String entry) {
        // The entry string is sent unchanged and is not null-checked here.
        client.trackEventWithMap("Settings Entry Selected", MapsKt.mapOf(TuplesKt.to("entry", entry)));
    }

    @Override public void onRefresh() {
        client.trackEvent("History Menu Viewed");
    }

    @Override
    public void onEmptyStateAction() {
        // Uses the same event name as OnboardingAnalytics.onLoading; the two are told apart only
        // by "from", and this one has no "button" property.
        client.trackEventWithMap("Acmeco Login Selected", MapsKt.mapOf(
                new Pair("from", "profile")
        ));
    }

    @Override
    public void onDismiss2() {
        client.trackEvent("Newsletter Opted In");
    }
}
