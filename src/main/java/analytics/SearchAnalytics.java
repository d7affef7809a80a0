/*
 * Turns search callbacks into tracker events, each carrying one to three string properties and
 * sent through the injected client under event names that differ from the callback names. No state
 * is kept between calls.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import app.route.listener.RouteEventListener;
import app.analytics2.AmplitudeTracker;

import kotlin.text.StringsKt;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

public final class SearchAnalytics implements RouteEventListener {
    public final AmplitudeTracker client;

    public SearchAnalytics(AmplitudeTracker client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }

    @Override
    public final void onRouteDeleted(String from) {
        Intrinsics.checkNotNullParameter(from, "from");

        Pair pair = new Pair("from", from);
        Map map = MapsKt.mapOf(pair);
        client.trackEventWithMap("Search Screen Viewed", map);
    }

    @Override
    public final void onRouteOpened(String lastQuery) {
        Intrinsics.checkNotNullParameter(lastQuery, "lastQuery");

        String value;
        // Empty or whitespace-only queries are reported as "none", so "  " becomes "none" while
        // "trail" is sent as is.
        if (StringsKt.isBlank(lastQuery)) {
            value = "none";
        } else {
            value = lastQuery;
        }

        Pair pair = new Pair("last_query", value);
        Map map = MapsKt.mapOf(pair);
        client.trackEventWithMap("Search Screen Exited", map);
    }

    @Override
    public final void onRouteChanged(String lastQuery, List placeTypes) {
        Intrinsics.checkNotNullParameter(lastQuery, "lastQuery");

        // Unlike onRouteOpened, a blank lastQuery is sent unchanged; placeTypes is turned into a
        // string by its toString, so a two-element list gives "[a, b]" and null gives "null".
        Map map = MapsKt.mapOf(
                new Pair("method", "location"),
                new Pair("last_query", lastQuery),
                new Pair("place_type", String.valueOf(placeTypes))
        );
        client.trackEventWithMap("Searched", map);
    }
}
