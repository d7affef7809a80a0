/*
 * Maps onboarding-state callbacks to analytics events on the shared AmplitudeTracker. Ready sends
 * the screen-viewed event, loading sends the login-selected event from onboarding via the continue
 * button, and stopped sends the login-skipped event.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import app.analytics2.AmplitudeTracker;
import app.listeners2.StateListener;

import kotlin.collections.MapsKt;

public final class OnboardingAnalytics implements StateListener {

    public final AmplitudeTracker client;

    public OnboardingAnalytics(AmplitudeTracker client) {
        checkNotNullParameter(client, "client");
        this.client = client;
    }

    @Override
    public void onReady() {
        client.trackEvent("Onboarding Screen Viewed");
    }

    @Override
    public void onLoading() {
        client.trackEventWithMap("Acmeco Login Selected", MapsKt.mapOf(
                new Pair("from", "onboarding"),
                new Pair("button", "continue")
        ));
    }

    @Override
    public void onStopped() {
        client.trackEvent("Onboarding Login Skipped");
    }
}
