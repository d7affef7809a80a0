/*
 * Passes route navigation callbacks on to Adjust. Only the five-argument onRouteSelected sends
 * events: a first-time and a repeat route-saved event. The other callbacks at most null-check some
 * arguments, and several do nothing at all. Events go through the static
 * AdjustEventTracker.trackEvent rather than the stored instance.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import app.navigation9.DefaultScreen;
import app.navigation9.FavoriteAction;
import app.navigation9.HistorySource;
import app.navigation9.NavigationListener;
import app.navigation9.RouteScreen;
import route2.Difficulty;
import route2.RouteReviewsStats;
import route2.SportType;
import tracking.AnalyticsEvent;

public final class RouteSavedAnalyticsListener implements NavigationListener {
    /**
     * Set at construction; the event calls in this class are static and do not use it.
     */
    public final AdjustEventTracker store;

    public RouteSavedAnalyticsListener(AdjustEventTracker store) {
        this.store = store;
    }

    @Override
    public final void onBack() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onClose2() {
    }

    @Override
    public final void onHistoryItemClicked(HistorySource historySource, String routeId, String routeTitle, SportType sportType, Difficulty difficultyLevel, RouteReviewsStats stats, DefaultScreen defaultScreen) {
        // The source, ID, title, sport and difficulty must be non-null; stats and defaultScreen
        // may be null. No event is tracked for history clicks.
        Intrinsics.checkNotNullParameter(historySource, "from");
        Intrinsics.checkNotNullParameter(routeId, "routeId");
        Intrinsics.checkNotNullParameter(routeTitle, "routeTitle");
        Intrinsics.checkNotNullParameter(sportType, "sportType");
        Intrinsics.checkNotNullParameter(difficultyLevel, "difficultyLevel");
    }

    @Override
    public final void onScreenChanged(RouteScreen routeScreen, String routeId, SportType sportType, Difficulty difficultyLevel) {
        // Only the screen and route ID are checked. sportType and difficulty may be null, and
        // nothing is reported.
        Intrinsics.checkNotNullParameter(routeScreen, "from");
        Intrinsics.checkNotNullParameter(routeId, "routeId");
    }

    @Override
    public final void onRouteSelected(String routeId, String routeTitle, SportType sportType, Difficulty difficultyLevel, Double latitude) {
        // All four checks run before tracking, so any of these null throws and no event is sent.
        // The latitude may be null and is never read.
        Intrinsics.checkNotNullParameter(routeId, "routeId");
        Intrinsics.checkNotNullParameter(routeTitle, "routeTitle");
        Intrinsics.checkNotNullParameter(sportType, "sportType");
        Intrinsics.checkNotNullParameter(difficultyLevel, "difficultyLevel");

        // Each call sends both events, first-time event first.
        AdjustEventTracker.trackEvent(AnalyticsEvent.FIRST_ROUTE_SAVED);
        AdjustEventTracker.trackEvent(AnalyticsEvent.ROUTE_SAVED);
    }

    /**
     * This overload, with the trailing boolean, sends nothing, so only the other onRouteSelected
     * counts as a saved route.
     */
    @Override
    public final void onRouteSelected(String routeId, SportType sportType, Difficulty difficultyLevel, Double latitude, boolean sport2) {
    }

    @Override
    public final void onReviewsLoaded(String routeId, RouteReviewsStats stats) {
        // Loaded review stats are not reported; the route ID must be non-null.
        Intrinsics.checkNotNullParameter(routeId, "routeId");
    }

    @Override
    public final void onFavoriteAction(FavoriteAction action) {
    }

    @Override
    public final void onRouteEvent(String fromCache, SportType remoteCache, Difficulty routeSort, Double user, int routeSearch) {
    }
}
