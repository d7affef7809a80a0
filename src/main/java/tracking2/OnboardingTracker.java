/*
 * Logs an ONBOARDING screen view through the shared AnalyticsClient when onReady fires; the
 * loading and stopped callbacks record nothing.
 */
package tracking2;

import app.batch.AnalyticsClient;
import app.batch.ScreenType;
import app.listeners2.StateListener;

public final class OnboardingTracker implements StateListener {
    public final AnalyticsClient client;

    public OnboardingTracker(AnalyticsClient client) {
        this.client = client;
    }

    @Override
    public final void onLoading() {
    }

    @Override
    public final void onReady() {
        client.logScreenView(ScreenType.ONBOARDING);
    }

    @Override
    public final void onStopped() {
    }
}
