/*
 * Logs a ROUTE_DOWNLOAD event each time onLoginResult is called, labelled with the route title and
 * carrying the route id, sport and difficulty.
 */
package tracking2;

import app.batch.AnalyticsClient;
import app.batch.EventAttribute;
import app.batch.EventType;
import app.auth3.LoginCallbackHandler;
import app.route.download2.DifficultyLevel;
import app.route.download2.DownloadedSportType;
import kotlin.collections.MapsKt;

public final class RouteDownloadTracker implements LoginCallbackHandler {
    public final AnalyticsClient client;

    public RouteDownloadTracker(AnalyticsClient client) {
        this.client = client;
    }

    @Override
    public final void onLoginResult(String routeId, String title, DownloadedSportType sportType, DifficultyLevel difficultyLevel) {
        // sportType and difficultyLevel are sent by enum constant name, so a null in either throws
        // NullPointerException; routeId is passed through unchanged.
        client.logEvent(EventType.ROUTE_DOWNLOAD,
                title,
                MapsKt.mapOf(new kotlin.Pair[]{
                        new kotlin.Pair(EventAttribute.ROUTE_ID, routeId),
                        new kotlin.Pair(EventAttribute.SPORT, sportType.name()),
                        new kotlin.Pair(EventAttribute.DIFFICULTY, difficultyLevel.name())})
        );
    }
}
