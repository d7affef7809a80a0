/*
 * Maps menu screen callbacks to screen-view analytics. Refresh logs the history menu, onRetry2 the
 * settings screen, onSearch the newsletter prompt, and the settings click the profile screen.
 * Dismiss, empty-state, route selection and show-map are no-ops, so they never reach analytics.
 */
package analytics3;

import analytics2.AnalyticsScreen;

import navigation.ScreenCallbacks;
import support.AppUtils;

public final class MenuEventTracker implements ScreenCallbacks {
    public final AppUtils tracker;

    public MenuEventTracker(AppUtils appUtils) {
        this.tracker = appUtils;
    }

    @Override
    public final void onDismiss2() {
    }

    @Override
    public final void onEmptyStateAction() {
    }

    @Override
    public final void onRefresh() {
        AppUtils appUtils = this.tracker;
        AnalyticsScreen analyticsScreen = AnalyticsScreen.HISTORY_MENU;
        // Calling getClass on the field throws NullPointerException when the tracker was built
        // with null, before anything is logged.
        appUtils.getClass();
        AppUtils.logScreenView(analyticsScreen);
    }

    @Override
    public final void onRetry2() {
        AppUtils appUtils = this.tracker;
        AnalyticsScreen analyticsScreen = AnalyticsScreen.SETTINGS;
        appUtils.getClass();
        AppUtils.logScreenView(analyticsScreen);
    }

    @Override
    public final void onRouteSelected(String routeId) {
    }

    @Override
    public final void onSearch() {
        AppUtils appUtils = this.tracker;
        AnalyticsScreen analyticsScreen = AnalyticsScreen.NEWSLETTER_PROMPT;
        appUtils.getClass();
        AppUtils.logScreenView(analyticsScreen);
    }

    @Override
    public final void onSettingsClick() {
        AppUtils appUtils = this.tracker;
        AnalyticsScreen analyticsScreen = AnalyticsScreen.PROFILE;
        appUtils.getClass();
        AppUtils.logScreenView(analyticsScreen);
    }

    @Override
    public final void onShowMap() {
    }
}
