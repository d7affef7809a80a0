package analytics;

import app.route.listener.RouteEventListener;
import tracking.AnalyticsTracker;

import text.matching.StringExtKt;

import tuples.ValuePair;

import collect.MapHelpers;

import app.ui.util.AppHelpers;

import java.util.List;
import java.util.Map;

/**
 * Sends search screen events, each with string-valued properties.
 */
public final class SearchAnalytics implements RouteEventListener {
    public final AnalyticsTracker client;

    public SearchAnalytics(AnalyticsTracker client) {
        AppUtils.requireNonNullParameter(client, "client");
        this.client = client;
    }

    @Override
    public final void onRouteDeleted(String from) {
        AppUtils.requireNonNullParameter(from, "from");

        // The caller's from value is sent unchanged.
        ValuePair pair = new ValuePair("from", from);
        Map map = AppHelpers.singletonMapOf(pair);
        client.trackEventWithMap("Search Screen Viewed", map);
    }

    @Override
    public final void onRouteOpened(String lastQuery) {
        AppUtils.requireNonNullParameter(lastQuery, "lastQuery");

        String value;
        // A query that isBlank accepts is sent as "none" instead of its raw text.
        if (StringExtKt.isBlank(lastQuery)) {
            value = "none";
        } else {
            value = lastQuery;
        }

        ValuePair pair = new ValuePair("last_query", value);
        Map map = AppHelpers.singletonMapOf(pair);
        client.trackEventWithMap("Search Screen Exited", map);
    }

    @Override
    public final void onRouteChanged(String lastQuery, List placeTypes) {
        AppUtils.requireNonNullParameter(lastQuery, "lastQuery");

        // Unlike onRouteOpened, the query is sent as given even when blank. placeTypes goes
        // through String.valueOf, so null becomes "null".
        Map map = MapHelpers.mapOf(
                new ValuePair("method", "location"),
                new ValuePair("last_query", lastQuery),
                new ValuePair("place_type", String.valueOf(placeTypes))
        );
        client.trackEventWithMap("Searched", map);
    }
}
