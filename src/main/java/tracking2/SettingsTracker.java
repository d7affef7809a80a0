/*
 * Maps three callbacks to screen views through the shared AnalyticsClient: onRetry2 logs SETTINGS,
 * onSearch logs NEWSLETTER and onSettingsClick logs PROFILE; the other four callbacks have empty
 * bodies.
 */
package tracking2;

import app.batch.AnalyticsClient;
import app.batch.ScreenType;
import navigation.ScreenCallbacks;

public final class SettingsTracker implements ScreenCallbacks {
    public final AnalyticsClient client;

    public SettingsTracker(AnalyticsClient client) {
        this.client = client;
    }

    /**
     * Each call logs one view and nothing here deduplicates, so repeated calls log repeated views.
     */
    @Override
    public final void onRetry2() {
        client.logScreenView(ScreenType.SETTINGS);
    }

    @Override
    public final void onRouteSelected(String routeId) {
    }

    @Override
    public final void onDismiss2() {
    }

    @Override
    public final void onEmptyStateAction() {
    }

    @Override
    public final void onShowMap() {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onSearch() {
        client.logScreenView(ScreenType.NEWSLETTER);
    }

    @Override
    public final void onSettingsClick() {
        client.logScreenView(ScreenType.PROFILE);
    }
}
