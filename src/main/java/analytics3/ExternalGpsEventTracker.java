/*
 * Turns route-listener callbacks into analytics. Closing logs the external GPS screen view and
 * then an external-GPS-launched event. Selecting a route logs the navigation screen view and
 * ignores the proximity value. The held AppUtils is only dereferenced as a null check, because
 * logging goes through static methods.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import analytics2.AnalyticsScreen;

import support.AppUtils;

import routing.Proximity;
import routing.RouteListener;
import routing.RouteScreen;

public final class ExternalGpsEventTracker implements RouteListener {
    public final AppUtils tracker;

    public ExternalGpsEventTracker(AppUtils appUtils) {
        this.tracker = appUtils;
    }

    @Override
    public final void onClose() {
        AppUtils appUtils = this.tracker;
        AnalyticsScreen analyticsScreen = AnalyticsScreen.EXTERNAL_GPS;
        appUtils.getClass();
        AppUtils.logScreenView(analyticsScreen);
        AnalyticsEvent analyticsEvent = AnalyticsEvent.EXTERNAL_GPS_LAUNCHED;
        AppUtils.logUserEvent(analyticsEvent, null);
    }

    @Override
    public final void onRouteSelected(Proximity proximity, RouteScreen from) {
        // A null from fails here, before any screen view is logged.
        analytics.AppUtils.requireNonNullParameter(from, "from");
        AppUtils appUtils = this.tracker;
        AnalyticsScreen analyticsScreen = AnalyticsScreen.GOTO_NAVIGATION;
        appUtils.getClass();
        AppUtils.logScreenView(analyticsScreen);
    }
}
