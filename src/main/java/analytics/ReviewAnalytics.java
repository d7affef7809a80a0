package analytics;

import kotlin.NoWhenBranchMatchedException;

import review.ReviewListener;
import tracking.AnalyticsTracker;

import collect.MapHelpers;

import tuples.ValuePair;

import java.util.Map;

/**
 * Reports review outcomes to the analytics client. onRetry records nothing.
 */
public final class ReviewAnalytics implements ReviewListener {
    public final AnalyticsTracker client;

    public ReviewAnalytics(AnalyticsTracker client) {
        AppUtils.requireNonNullParameter(client, "client");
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
        // with_comment is "yes" or "no". activity_rating is the rating as decimal text, so 4 is
        // sent as "4".
        Map map = MapHelpers.mapOf(
                new ValuePair("with_comment", withCommentValue),
                new ValuePair("activity_rating", String.valueOf(rating))
        );
        client.trackEventWithMap("Review Published", map);
    }
}
