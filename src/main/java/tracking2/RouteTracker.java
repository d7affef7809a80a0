/*
 * Records route activity: selecting a titled route logs ROUTE_SAVED through the AnalyticsClient,
 * and opening a route from history sends a Route screen view with route attributes straight to
 * Batch; all other navigation callbacks have empty bodies.
 */
package tracking2;

import app.batch.AnalyticsClient;
import app.batch.EventAttribute;
import app.batch.EventType;
import com.batch.android.Batch;
import kotlin.collections.MapsKt;
import app.navigation9.DefaultScreen;
import app.navigation9.FavoriteAction;
import app.navigation9.HistorySource;
import app.navigation9.NavigationListener;
import app.navigation9.RouteScreen;
import route2.Difficulty;
import route2.RouteReviewsStats;
import route2.SportType;

import java.util.Map;

public final class RouteTracker implements NavigationListener {
    public final AnalyticsClient client;

    public RouteTracker(AnalyticsClient client) {
        this.client = client;
    }

    @Override
    public final void onBack() {
    }

    @Override
    public final void onFavoriteAction(FavoriteAction operation) {
    }

    /**
     * Logs ROUTE_SAVED labelled with the title; distance is not sent. The overload further down
     * that takes a save flag records nothing.
     */
    @Override
    public final void onRouteSelected(String routeId, String title, SportType sportType, Difficulty difficultyLevel, Double distance) {
        client.logEvent(EventType.ROUTE_SAVED,
                title,
                MapsKt.mapOf(new kotlin.Pair[]{
                        new kotlin.Pair(EventAttribute.ROUTE_ID, routeId),
                        new kotlin.Pair(EventAttribute.SPORT, sportType.name()),
                        new kotlin.Pair(EventAttribute.DIFFICULTY, difficultyLevel.name())})
        );
    }

    @Override
    public final void onReviewsLoaded(String routeId, RouteReviewsStats reviewsStats) {
    }

    /**
     * from, reviewsStats and defaultScreen are not used; only route id, title, sport and
     * difficulty reach the event.
     */
    @Override
    public final void onHistoryItemClicked(HistorySource from, String routeId, String routeTitle, SportType sportType, Difficulty difficultyLevel, RouteReviewsStats reviewsStats, DefaultScreen defaultScreen) {
        // Unlike onRouteSelected, the route name goes into the attributes rather than the label;
        // the map is built before the enabled check, so name() throws on a null sport or
        // difficulty even when tracking is off.
        Map map = MapsKt.mapOf(new kotlin.Pair[]{
                new kotlin.Pair(EventAttribute.ROUTE_ID, routeId),
                new kotlin.Pair(EventAttribute.ROUTE_NAME, routeTitle),
                new kotlin.Pair(EventAttribute.SPORT, sportType.name()),
                new kotlin.Pair(EventAttribute.DIFFICULTY, difficultyLevel.name())});
        // This path calls Batch directly rather than client.logScreenView, so it repeats the
        // enabled guard itself and converts the map with AnalyticsClient.toEventData.
        if (client.enabled) {
            timber.log.Timber.d("Screen viewed: Route with data " + map);
            Batch.User.trackEvent("Screen_Viewed", "Route", AnalyticsClient.toEventData(map));
        }
    }

    @Override
    public final void onClose2() {
    }

    @Override
    public final void onRouteSelected(String sport, SportType sportType, Difficulty difficultyLevel, Double distance, boolean save) {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onScreenChanged(RouteScreen from, String routeId, SportType sportType, Difficulty difficultyLevel) {
    }

    @Override
    public final void onRouteEvent(String title, SportType sportType, Difficulty difficultyLevel, Double distance, int value) {
    }
}
