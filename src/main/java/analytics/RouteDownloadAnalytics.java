/*
 * Sends a route-downloaded event with the route id and the sport and difficulty names when
 * onLoginResult fires. routeTitle is null-checked but not sent.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import androidx.annotation.NonNull;

import app.analytics2.AmplitudeTracker;
import app.auth3.LoginCallbackHandler;
import app.route.download2.DifficultyLevel;
import app.route.download2.DownloadedSportType;

import kotlin.collections.MapsKt;

public final class RouteDownloadAnalytics implements LoginCallbackHandler {

    public final AmplitudeTracker client;

    public RouteDownloadAnalytics(AmplitudeTracker client) {
        checkNotNullParameter(client, "client");
        this.client = client;
    }

    @Override
    public void onLoginResult(String routeId, @NonNull String routeTitle, @NonNull DownloadedSportType type, @NonNull DifficultyLevel level) {
        checkNotNullParameter(routeTitle, "routeTitle");
        // The failure messages name "sportType" and "difficultyLevel" rather than the parameter
        // names type and level.
        checkNotNullParameter(type, "sportType");
        checkNotNullParameter(level, "difficultyLevel");

        client.trackEventWithMap("Route Downloaded", MapsKt.mapOf(
                new Pair("route_id", routeId),
                new Pair("sport", type.name()),
                new Pair("difficulty", level.name())
        ));
    }
}
