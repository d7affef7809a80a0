/*
 * Turns route-screen navigation callbacks into analytics. Back logs the download-prompt screen
 * view, and onClose2 and onDismiss log route-start and download-skipped events. Loading reviews
 * logs the reviews screen view, and a history item click logs the route screen view. The other
 * callbacks either do nothing or only require non-null arguments, so they produce no analytics. No
 * event or view sent here carries parameters.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import analytics2.AnalyticsScreen;

import app.navigation9.DefaultScreen;
import app.navigation9.FavoriteAction;
import app.navigation9.HistorySource;
import app.navigation9.NavigationListener;
import app.navigation9.RouteScreen;
import support.AppUtils;

import route2.Difficulty;
import route2.RouteReviewsStats;
import route2.SportType;

public final class RouteScreenTracker implements NavigationListener {
    public final AppUtils tracker;

    public RouteScreenTracker(AppUtils appUtils) {
        this.tracker = appUtils;
    }

    @Override
    public final void onBack() {
        AppUtils appUtils = this.tracker;
        AnalyticsScreen analyticsScreen = AnalyticsScreen.ROUTE_DOWNLOAD_PROMPT;
        appUtils.getClass();
        // getClass throws on a null tracker, so a badly built instance fails here instead of
        // silently skipping the log.
        AppUtils.logScreenView(analyticsScreen);
    }

    @Override
    public final void onClose2() {
        AppUtils appUtils = this.tracker;
        AnalyticsEvent analyticsEvent = AnalyticsEvent.ROUTE_START;
        appUtils.getClass();
        AppUtils.logUserEvent(analyticsEvent, null);
    }

    @Override
    public final void onDismiss() {
        AppUtils appUtils = this.tracker;
        AnalyticsEvent analyticsEvent = AnalyticsEvent.ROUTE_START_DOWNLOAD_SKIPPED;
        appUtils.getClass();
        AppUtils.logUserEvent(analyticsEvent, null);
    }

    @Override
    public final void onFavoriteAction(FavoriteAction favoriteAction) {
    }

    @Override
    public final void onRouteEvent(String routeId, SportType sportType, Difficulty difficulty, Double distance, int count) {
    }

    @Override
    public final void onRouteSelected(String routeId, String routeTitle, SportType sportType, Difficulty difficultyLevel, Double distance) {
        // This overload checks four arguments but logs nothing; distance may be null.
        analytics.AppUtils.requireNonNullParameter(routeId, "routeId");
        analytics.AppUtils.requireNonNullParameter(routeTitle, "routeTitle");
        analytics.AppUtils.requireNonNullParameter(sportType, "sportType");
        analytics.AppUtils.requireNonNullParameter(difficultyLevel, "difficultyLevel");
    }

    @Override
    public final void onReviewsLoaded(String routeId, RouteReviewsStats routeReviewsStats) {
        // Only routeId is required; the review stats are not inspected.
        analytics.AppUtils.requireNonNullParameter(routeId, "routeId");
        AppUtils appUtils = this.tracker;
        AnalyticsScreen analyticsScreen = AnalyticsScreen.ROUTE_REVIEWS_SCREEN;
        appUtils.getClass();
        AppUtils.logScreenView(analyticsScreen);
    }

    /**
     * This overload has no title and takes a trailing boolean; it neither checks nor logs.
     */
    @Override
    public final void onRouteSelected(String routeId, SportType sportType, Difficulty difficulty, Double distance, boolean flag) {
    }

    @Override
    public final void onHistoryItemClicked(HistorySource from, String routeId, String routeTitle, SportType sportType, Difficulty difficultyLevel, RouteReviewsStats routeReviewsStats, DefaultScreen defaultScreen) {
        // Five of the seven arguments must be non-null. routeReviewsStats and defaultScreen may be
        // null, and none of the arguments reach the logged screen view.
        analytics.AppUtils.requireNonNullParameter(from, "from");
        analytics.AppUtils.requireNonNullParameter(routeId, "routeId");
        analytics.AppUtils.requireNonNullParameter(routeTitle, "routeTitle");
        analytics.AppUtils.requireNonNullParameter(sportType, "sportType");
        analytics.AppUtils.requireNonNullParameter(difficultyLevel, "difficultyLevel");
        AppUtils appUtils = this.tracker;
        AnalyticsScreen analyticsScreen = AnalyticsScreen.ROUTE_SCREEN;
        appUtils.getClass();
        AppUtils.logScreenView(analyticsScreen);
    }

    @Override
    public final void onScreenChanged(RouteScreen from, String routeId, SportType sportType, Difficulty difficulty) {
        // Checks from and routeId, then returns without logging.
        analytics.AppUtils.requireNonNullParameter(from, "from");
        analytics.AppUtils.requireNonNullParameter(routeId, "routeId");
    }
}
