/*
 * Turns route-guidance callbacks into Adjust events. Starting navigation sends the first-time and
 * repeat navigation-started events. The end prompt sends the first-time and repeat activity-end
 * events. Every other callback only null-checks its route ID or does nothing. Events go through
 * the static AdjustEventTracker.trackEvent.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import app.prompt.AnalyticsTracker;
import app.prompt.EndPromptType;
import app.prompt.TapInteraction;
import guidance.Difficulty;
import guidance.GuidanceMode;
import guidance.SportType;
import guidance.SwitchState;
import tracking.AnalyticsEvent;

public final class RouteTrackingAnalyticsListener implements AnalyticsTracker {
    public final AdjustEventTracker store;

    public RouteTrackingAnalyticsListener(AdjustEventTracker store) {
        this.store = store;
    }

    @Override
    public final void trackEvent(String title, Difficulty difficulty, String routeId, SportType sportType, Double distance) {
        // The title and routeId must be non-null. The difficulty, sport and distance may be null
        // and are not sent.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(routeId, "routeId");

        AdjustEventTracker.trackEvent(AnalyticsEvent.FIRST_NAVIGATION_TRACKING_STARTED);
        AdjustEventTracker.trackEvent(AnalyticsEvent.NAVIGATION_TRACKING_STARTED);
    }

    /**
     * Resumption times and the value are ignored; only the route ID must be non-null.
     */
    @Override
    public final void trackResumption(String routeId, long firstTime, SportType sportType, Difficulty difficulty, long secondTime, float value) {
        Intrinsics.checkNotNullParameter(routeId, "routeId");
    }

    @Override
    public final void trackPrompt(TapInteraction interaction) {
    }

    @Override
    public final void trackError(String routeId, SportType sportType, Difficulty difficulty, GuidanceMode guidanceMode) {
        Intrinsics.checkNotNullParameter(routeId, "routeId");
    }

    @Override
    public final void trackEndPrompt(String routeId, long duration, String title, SportType sportType, Difficulty difficulty, EndPromptType promptType) {
        // All three checks run before tracking, so a null route ID, title or prompt type throws
        // and no activity-end event is sent. The duration, sport and difficulty are not read.
        Intrinsics.checkNotNullParameter(routeId, "routeId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(promptType, "from");

        // Both events go out on every end prompt, first-time event first.
        AdjustEventTracker.trackEvent(AnalyticsEvent.FIRST_ACTIVITY_END);
        AdjustEventTracker.trackEvent(AnalyticsEvent.ACTIVITY_END);
    }

    /**
     * Route switch state, ratings, errors and screens are not reported to Adjust; each of these
     * methods only rejects a null route ID.
     */
    @Override
    public final void trackRoute(SwitchState state, SportType sportType, Difficulty difficulty, String routeId) {
        Intrinsics.checkNotNullParameter(routeId, "routeId");
    }

    @Override
    public final void trackRating(String routeId, SportType sportType, Difficulty difficulty, Double rating, long duration, float value) {
        Intrinsics.checkNotNullParameter(routeId, "routeId");
    }

    @Override
    public final void trackScreen(String routeId) {
        Intrinsics.checkNotNullParameter(routeId, "routeId");
    }

    @Override
    public final void endTracking() {
    }

    @Override
    public final void flush() {
    }
}
