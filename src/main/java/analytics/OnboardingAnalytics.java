package analytics;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import app.analytics2.AmplitudeTracker;
import app.listeners2.StateListener;

import j70.a0_2;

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
        // The same event name is also sent from the profile with from set to "profile", so the
        // from property tells the two sources apart.
        client.trackEventWithMap("Acmeco Login Selected", a0_2.f0(
                new i70.h_2("from", "onboarding"),
                new i70.h_2("button", "continue")
        ));
    }

    @Override
    public void onStopped() {
        client.trackEvent("Onboarding Login Skipped");
    }
}
