/*
 * Translates route-related navigation callbacks into named tracker events, each sent through the
 * single injected client either as a bare event name or with a map of string properties. Enum
 * arguments are reported either by their name() or, where a switch is used, by a fixed label
 * chosen from their ordinal. Ratings and counts are converted to strings, and absent review stats
 * are reported as zero. No state is kept besides the client, so callbacks may arrive in any order,
 * and onClose2 and the empty handlers send nothing.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

import app.navigation9.DefaultScreen;
import app.navigation9.FavoriteAction;
import app.navigation9.HistorySource;
import app.navigation9.NavigationListener;
import app.navigation9.RouteScreen;
import app.analytics2.AmplitudeTracker;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import helpers.ComposerHelpers;

import route2.Difficulty;
import route2.RouteReviewsStats;
import route2.SportType;

import java.util.Map;

public final class RouteAnalytics implements NavigationListener {
    /**
     * Set once in the constructor, which throws on null; every tracking method in this class sends
     * through it.
     */
    public final AmplitudeTracker client;

    public RouteAnalytics(AmplitudeTracker client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }

    @Override
    public final void onDismiss() {
        // Sends the event name alone, with no property map.
        client.trackEvent("Route Download Skipped");
    }

    @Override
    public final void onFavoriteAction(FavoriteAction favoriteAction) {
        final String value;
        // Labels follow the declaration order of FavoriteAction: the first constant gives "save",
        // the second "download", the third "start"; reordering constants changes the reported
        // labels, and any further constant throws NoWhenBranchMatchedException.
        switch (favoriteAction.ordinal()) {
            case 0:
                value = "save";
                break;
            case 1:
                value = "download";
                break;
            case 2:
                value = "start";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        Map map = MapsKt.mapOf(new Pair("from", value));
        client.trackEventWithMap("Login Prompt Viewed", map);
    }

    /**
     * Reports "Route Saved" with the route id, enum names and rating; routeTitle is null-checked
     * but not sent. averageRating may be null: String.valueOf then takes the Object overload and
     * yields "null", while 4.5 yields "4.5".
     */
    @Override
    public final void onRouteSelected(String routeId, String routeTitle, SportType sportType, Difficulty difficultyLevel, Double averageRating) {
        Intrinsics.checkNotNullParameter(routeId, "routeId");
        Intrinsics.checkNotNullParameter(routeTitle, "routeTitle");
        Intrinsics.checkNotNullParameter(sportType, "sportType");
        Intrinsics.checkNotNullParameter(difficultyLevel, "difficultyLevel");

        Map map = MapsKt.mapOf(
                new Pair("route_id", routeId),
                new Pair("sport", sportType.name()),
                new Pair("difficulty", difficultyLevel.name()),
                new Pair("average_rating", String.valueOf(averageRating))
        );
        client.trackEventWithMap("Route Saved", map);
    }

    @Override
    public final void onReviewsLoaded(
            String routeId,
            RouteReviewsStats stats
    ) {
        Intrinsics.checkNotNullParameter(routeId, "routeId");

        // A missing stats object yields "0" for both rating and count; stats averaging 4.0 over 12
        // ratings give "4.0" and "12".
        Map map = MapsKt.mapOf(
                new Pair("route_id", routeId),
                new Pair("average_rating", (stats != null ? (Number) Double.valueOf(stats.averageRating) : Integer.valueOf(0)).toString()),
                new Pair("nb_of_ratings", String.valueOf(stats != null ? stats.count : 0))
        );

        client.trackEventWithMap("All Reviews Screen Viewed", map);
    }

    /**
     * Builds "Route Screen Viewed" from three enum-to-label switches plus the optional review
     * stats; defaultScreen is not null-checked, but its ordinal() is read, so it must be non-null
     * or a NullPointerException is thrown before anything is sent.
     */
    @Override
    public final void onHistoryItemClicked(
            HistorySource from,
            String routeId,
            String routeTitle,
            SportType sportType,
            Difficulty difficultyLevel,
            RouteReviewsStats stats,
            DefaultScreen defaultScreen
    ) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(routeId, "routeId");
        Intrinsics.checkNotNullParameter(routeTitle, "routeTitle");
        Intrinsics.checkNotNullParameter(sportType, "sportType");
        Intrinsics.checkNotNullParameter(difficultyLevel, "difficultyLevel");
        final String fromValue;
        // The ordinal order of HistorySource fixes the label: the first four constants map to
        // history_activity, home_teaser, favorites_screen and deeplink, and any other ordinal
        // throws.
        switch (from.ordinal()) {
            case 0:
                fromValue = "history_activity";
                break;
            case 1:
                fromValue = "home_teaser";
                break;
            case 2:
                fromValue = "favorites_screen";
                break;
            case 3:
                fromValue = "deeplink";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Without stats the rating is reported as the integer 0
        final Number averageRating;
        if (stats != null) {
            averageRating = Double.valueOf(stats.averageRating);
        } else {
            averageRating = Integer.valueOf(0);
        }
        final int nbOfRatings;
        if (stats != null) {
            nbOfRatings = stats.count;
        } else {
            nbOfRatings = 0;
        }
        final String routeState;
        // In the same way, the first three DefaultScreen constants map to default, favorites and
        // downloaded for the route_state property.
        switch (defaultScreen.ordinal()) {
            case 0:
                routeState = "default";
                break;
            case 1:
                routeState = "favorites";
                break;
            case 2:
                routeState = "downloaded";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // With null stats, average_rating is sent as "0" rather than "0.0" and nb_of_ratings as
        // "0"; with stats averaging 3.5 the rating is "3.5".
        Map map = MapsKt.mapOf(
                new Pair("from", fromValue),
                new Pair("route_id", routeId),
                new Pair("sport", sportType.name()),
                new Pair("difficulty", difficultyLevel.name()),
                new Pair("average_rating", averageRating.toString()),
                new Pair("nb_of_ratings", String.valueOf(nbOfRatings)),
                new Pair("route_state", routeState)
        );
        client.trackEventWithMap("Route Screen Viewed", map);
    }

    @Override
    public final void onClose2() {
    }

    /**
     * Overload without routeTitle that reports "Route Preview Expanded"; it makes no null checks,
     * so a null routeId is stored as a null value, while a null sportType or difficultyLevel
     * throws on name().
     */
    @Override
    public final void onRouteSelected(String routeId, SportType sportType, Difficulty difficultyLevel, Double averageRating, boolean geolocationAuthorized) {
        Pair routeIdPair = new Pair("route_id", routeId);
        Pair sportPair = new Pair("sport", sportType.name());
        Pair difficultyPair = new Pair("difficulty", difficultyLevel.name());
        Pair ratingPair = new Pair("average_rating", String.valueOf(averageRating));
        final String geolocationValue;
        if (geolocationAuthorized) {
            geolocationValue = "yes";
        } else {
            if (geolocationAuthorized) {
                throw new NoWhenBranchMatchedException();
            }
            geolocationValue = "no";
        }
        Pair geolocationPair = new Pair("geolocation_authorized", geolocationValue);

        Map map = MapsKt.mapOf(
                routeIdPair,
                sportPair,
                difficultyPair,
                ratingPair,
                geolocationPair
        );
        client.trackEventWithMap("Route Preview Expanded", map);
    }

    @Override
    public final void onBack() {
        client.trackEvent("Route Download Prompt Viewed");
    }

    /**
     * Reports "Route Download Launched"; only from and routeId are null-checked, yet sportType and
     * difficultyLevel are dereferenced, so they must be non-null too.
     */
    @Override
    public final void onScreenChanged(RouteScreen from, String routeId, SportType sportType, Difficulty difficultyLevel) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(routeId, "routeId");

        final String fromValue;
        // RouteScreen ordinals 0, 1 and 2 map to labels written with spaces, matching the fixed
        // "route preview" that onRouteEvent sends.
        switch (from.ordinal()) {
            case 0:
                fromValue = "route download prompt";
                break;
            case 1:
                fromValue = "route screen";
                break;
            case 2:
                fromValue = "route preview";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        Map map = MapsKt.mapOf(
                new Pair("from", fromValue),
                new Pair("route_id", routeId),
                new Pair("sport", sportType.name()),
                new Pair("difficulty", difficultyLevel.name())
        );
        client.trackEventWithMap("Route Download Launched", map);
    }

    /**
     * Reports "Elevation Profile Tapped" with from fixed to "route preview"; an elevationGain of
     * 250 becomes "250", and a null averageRating becomes "null".
     */
    @Override
    public final void onRouteEvent(String routeId, SportType sportType, Difficulty difficultyLevel, Double averageRating, int elevationGain) {
        Map map = MapsKt.mapOf(
                new Pair("route_id", routeId),
                new Pair("sport", sportType.name()),
                new Pair("difficulty", difficultyLevel.name()),
                new Pair("average_rating", String.valueOf(averageRating)),
                new Pair("elevation_gain", String.valueOf(elevationGain)),
                new Pair("from", "route preview")
        );
        client.trackEventWithMap("Elevation Profile Tapped", map);
    }
}
