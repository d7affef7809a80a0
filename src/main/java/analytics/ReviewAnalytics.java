/*
 * Turns review-published callbacks into one tracker event: onStateChanged maps the comment flag to
 * "yes" or "no", turns the rating into a string, and sends both under "Review Published" through
 * the injected client, while onRetry does nothing.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

import app.nav.callback.NavigationListener;
import app.analytics2.AmplitudeTracker;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import java.util.Map;

public final class ReviewAnalytics implements NavigationListener {
    /**
     * Tracker used by every callback; the constructor throws on null, so later calls can
     * dereference it freely.
     */
    public final AmplitudeTracker client;

    public ReviewAnalytics(AmplitudeTracker client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void onStateChanged(int rating, boolean withComment) {
        final String withCommentValue;
        if (withComment) {
            withCommentValue = "yes";
        } else {
            if (withComment) {
                throw new NoWhenBranchMatchedException();
            }
            withCommentValue = "no";
        }
        Map map = MapsKt.mapOf(
                new Pair("with_comment", withCommentValue),
                new Pair("activity_rating", String.valueOf(rating))
        );
        client.trackEventWithMap("Review Published", map);
    }
}
