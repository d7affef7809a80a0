/*
 * Reports a route-downloaded user event from the login callback. The route id, title, sport and
 * difficulty are packed into a four-string parameter list.
 */
package analytics3;

import analytics2.AnalyticsEvent;

import app.auth3.LoginCallbackHandler;
import app.route.download2.DifficultyLevel;
import app.route.download2.DownloadedSportType;
import support.AppUtils;

import java.util.List;

public final class RouteDownloadTracker implements LoginCallbackHandler {
    public final AppUtils tracker;

    public RouteDownloadTracker(AppUtils appUtils) {
        this.tracker = appUtils;
    }

    @Override
    public final void onLoginResult(String routeId, String routeTitle, DownloadedSportType sportType, DifficultyLevel difficultyLevel) {
        // routeId is not checked, so it can enter the list as null; the other three must be
        // non-null or the call fails before logging.
        analytics.AppUtils.requireNonNullParameter(routeTitle, "routeTitle");
        analytics.AppUtils.requireNonNullParameter(sportType, "sportType");
        analytics.AppUtils.requireNonNullParameter(difficultyLevel, "difficultyLevel");
        AppUtils appUtils = this.tracker;
        AnalyticsEvent analyticsEvent = AnalyticsEvent.ROUTE_DOWNLOADED;
        // The order is fixed: id, title, sport, difficulty. Enums are sent by name(), so renaming
        // a constant changes the logged string.
        List<String> params = kotlin.collections.CollectionsKt.listOf(routeId, routeTitle, sportType.name(), difficultyLevel.name());
        appUtils.getClass();
        AppUtils.logUserEvent(analyticsEvent, params);
    }
}
