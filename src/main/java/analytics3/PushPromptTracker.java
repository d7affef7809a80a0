/*
 * Logs the push-prompt screen view on every tab selection, whatever TabType arrives, even null.
 * Closing logs nothing.
 */
package analytics3;

import analytics2.AnalyticsScreen;

import navigation.NavigationListener;
import navigation.TabType;
import support.AppUtils;

public final class PushPromptTracker implements NavigationListener {
    public final AppUtils tracker;

    public PushPromptTracker(AppUtils appUtils) {
        this.tracker = appUtils;
    }

    @Override
    public final void onClose3() {
    }

    @Override
    public final void onTabSelected(TabType tabType) {
        AppUtils appUtils = this.tracker;
        AnalyticsScreen analyticsScreen = AnalyticsScreen.PUSH_PROMPT;
        // Dereferences the tracker so that a null field throws before the static logging call.
        appUtils.getClass();
        AppUtils.logScreenView(analyticsScreen);
    }
}
