/*
 * Logs the onboarding screen view when the state listener reports ready. Loading and stopped are
 * ignored, so only the ready transition reaches analytics.
 */
package analytics3;

import analytics2.AnalyticsScreen;

import app.listeners2.StateListener;
import support.AppUtils;

public final class OnboardingEventTracker implements StateListener {
    public final AppUtils tracker;

    public OnboardingEventTracker(AppUtils appUtils) {
        this.tracker = appUtils;
    }

    @Override
    public final void onLoading() {
    }

    @Override
    public final void onReady() {
        AppUtils appUtils = this.tracker;
        AnalyticsScreen analyticsScreen = AnalyticsScreen.ONBOARDING;
        appUtils.getClass();
        // Each ready callback logs again; nothing prevents duplicate views.
        AppUtils.logScreenView(analyticsScreen);
    }

    @Override
    public final void onStopped() {
    }
}
