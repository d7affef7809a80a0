/*
 * Logs a review-published user event on every state change, whatever the rating and flag values.
 * Retry logs nothing.
 */
package analytics3;

import analytics2.AnalyticsEvent;

import app.nav.callback.NavigationListener;
import support.AppUtils;

public final class ReviewTracker implements NavigationListener {
    public final AppUtils tracker;

    public ReviewTracker(AppUtils appUtils) {
        this.tracker = appUtils;
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void onStateChanged(int rating, boolean flag) {
        AppUtils appUtils = this.tracker;
        AnalyticsEvent analyticsEvent = AnalyticsEvent.REVIEW_PUBLISHED;
        appUtils.getClass();
        // The rating is not passed on; the event is sent with a null parameter list.
        AppUtils.logUserEvent(analyticsEvent, null);
    }
}
