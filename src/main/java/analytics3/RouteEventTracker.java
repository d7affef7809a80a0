/*
 * Implements the guidance analytics tracker by logging a subset of its callbacks as user events.
 * Ending tracking, flushing, the end prompt, tracking start and screen resumption each send one
 * event. The last three carry route details as string parameters. The error, rating, resumption
 * and route-switch callbacks only check that routeId is non-null, and the prompt callback does
 * nothing.
 */
package analytics3;

import analytics2.AnalyticsEvent;

import app.prompt.AnalyticsTracker;
import app.prompt.EndPromptType;
import app.prompt.TapInteraction;
import support.AppUtils;

import guidance.Difficulty;
import guidance.GuidanceMode;
import guidance.SportType;
import guidance.SwitchState;

import java.util.List;

public final class RouteEventTracker implements AnalyticsTracker {
    public final AppUtils tracker;

    public RouteEventTracker(AppUtils appUtils) {
        this.tracker = appUtils;
    }

    @Override
    public final void endTracking() {
        AppUtils appUtils = this.tracker;
        // endTracking is reported as the start of activity rating; the activity-end event comes
        // only from trackEndPrompt.
        AnalyticsEvent analyticsEvent = AnalyticsEvent.ACTIVITY_RATING_INITIATED;
        appUtils.getClass();
        AppUtils.logUserEvent(analyticsEvent, null);
    }

    @Override
    public final void flush() {
        AppUtils appUtils = this.tracker;
        AnalyticsEvent analyticsEvent = AnalyticsEvent.LOCATION_SNAPPED;
        appUtils.getClass();
        AppUtils.logUserEvent(analyticsEvent, null);
    }

    @Override
    public final void trackEndPrompt(String routeId, long duration, String title, SportType sportType, Difficulty difficulty, EndPromptType from) {
        // These checks run first, so a null routeId, title or from fails before any logging.
        analytics.AppUtils.requireNonNullParameter(routeId, "routeId");
        analytics.AppUtils.requireNonNullParameter(title, "title");
        analytics.AppUtils.requireNonNullParameter(from, "from");
        AppUtils appUtils = this.tracker;
        AnalyticsEvent analyticsEvent = AnalyticsEvent.ACTIVITY_END;
        // sportType and difficulty are not null-checked, so a null one throws from name() here and
        // nothing is logged. The duration and from values are not sent.
        List<String> params = kotlin.collections.CollectionsKt.listOf(routeId, title, sportType.name(), difficulty.name());
        appUtils.getClass();
        AppUtils.logUserEvent(analyticsEvent, params);
    }

    @Override
    public final void trackError(String routeId, SportType sportType, Difficulty difficulty, GuidanceMode guidanceMode) {
        analytics.AppUtils.requireNonNullParameter(routeId, "routeId");
    }

    @Override
    public final void trackEvent(String title, Difficulty difficulty, String routeId, SportType sportType, Double distance) {
        analytics.AppUtils.requireNonNullParameter(title, "title");
        analytics.AppUtils.requireNonNullParameter(routeId, "routeId");
        AppUtils appUtils = this.tracker;
        AnalyticsEvent analyticsEvent = AnalyticsEvent.NAVIGATION_TRACKING_STARTED;
        // The parameter order differs from trackEndPrompt: title, difficulty, routeId, sport.
        // Distance is dropped, and a null difficulty or sportType throws here.
        List<String> params = kotlin.collections.CollectionsKt.listOf(title, difficulty.name(), routeId, sportType.name());
        appUtils.getClass();
        AppUtils.logUserEvent(analyticsEvent, params);
    }

    @Override
    public final void trackPrompt(TapInteraction tapInteraction) {
    }

    @Override
    public final void trackRating(String routeId, SportType sportType, Difficulty difficulty, Double distance, long duration, float progress) {
        analytics.AppUtils.requireNonNullParameter(routeId, "routeId");
    }

    @Override
    public final void trackResumption(String routeId, long startTime, SportType sportType, Difficulty difficulty, long duration, float progress) {
        analytics.AppUtils.requireNonNullParameter(routeId, "routeId");
    }

    @Override
    public final void trackRoute(SwitchState switchState, SportType sportType, Difficulty difficulty, String routeId) {
        analytics.AppUtils.requireNonNullParameter(routeId, "routeId");
    }

    @Override
    public final void trackScreen(String routeId) {
        analytics.AppUtils.requireNonNullParameter(routeId, "routeId");
        AppUtils appUtils = this.tracker;
        AnalyticsEvent analyticsEvent = AnalyticsEvent.ACTIVITY_RESUMED;
        // The single route id becomes a fixed one-element parameter list.
        List<String> params = java.util.Collections.singletonList(routeId);
        appUtils.getClass();
        AppUtils.logUserEvent(analyticsEvent, params);
    }
}
