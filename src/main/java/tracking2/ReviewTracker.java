/*
 * Logs a ROUTE_REVIEW screen view on onRetry and a REVIEW_PUBLISHED event, carrying the rating and
 * the comment flag, when onStateChanged is called.
 */
package tracking2;

import app.batch.AnalyticsClient;
import app.batch.EventAttribute;
import app.batch.EventType;
import app.batch.ScreenType;
import kotlin.collections.MapsKt;
import app.nav.callback.NavigationListener;

public final class ReviewTracker implements NavigationListener {
    public final AnalyticsClient client;

    public ReviewTracker(AnalyticsClient client) {
        this.client = client;
    }

    @Override
    public final void onRetry() {
        client.logScreenView(ScreenType.ROUTE_REVIEW);
    }

    /**
     * Both values go in as text: a rating of 4 with canShowComment true becomes ACTIVITY_RATING
     * "4" and WITH_COMMENT "true".
     */
    @Override
    public final void onStateChanged(int rating, boolean canShowComment) {
        // mask 2: the label keeps its default
        AnalyticsClient.logEvent$default(client, EventType.REVIEW_PUBLISHED,
                MapsKt.mapOf(new kotlin.Pair[]{
                        new kotlin.Pair(EventAttribute.ACTIVITY_RATING, String.valueOf(rating)),
                        new kotlin.Pair(EventAttribute.WITH_COMMENT, String.valueOf(canShowComment))
                }), 2);
    }
}
