/*
 * Logs the favorites screen view every time the action listener fires, through static AppUtils
 * logging, after a null check on the held tracker.
 */
package analytics3;

import analytics2.AnalyticsScreen;

import support.AppUtils;

import util.callback.ActionListener;

public final class FavoritesEventTracker implements ActionListener {
    public final AppUtils tracker;

    public FavoritesEventTracker(AppUtils appUtils) {
        this.tracker = appUtils;
    }

    @Override
    public final void onAction() {
        AppUtils appUtils = this.tracker;
        AnalyticsScreen analyticsScreen = AnalyticsScreen.FAVORITES;
        appUtils.getClass();
        AppUtils.logScreenView(analyticsScreen);
    }
}
