/*
 * Turns activity and navigation callbacks into analytics events: trackEndPrompt logs the end of an
 * activity and trackEvent logs the start of navigation tracking, each with route, sport and
 * difficulty attributes, while every other callback has an empty body and records nothing.
 */
package tracking2;

import app.batch.AnalyticsClient;
import app.batch.EventAttribute;
import app.batch.EventType;
import guidance.Difficulty;
import guidance.GuidanceMode;
import guidance.SportType;
import guidance.SwitchState;
import kotlin.collections.MapsKt;
import app.prompt.AnalyticsTracker;
import app.prompt.EndPromptType;
import app.prompt.TapInteraction;

public final class ActivityTracker implements AnalyticsTracker {
    public final AnalyticsClient client;

    public ActivityTracker(AnalyticsClient batchClient) {
        this.client = batchClient;
    }

    /**
     * flush and endTracking do nothing, since this class holds no state beyond the client
     * reference.
     */
    @Override
    public final void flush() {
    }

    /**
     * Logs ACTIVITY_ENDED labelled with the title; the from argument is not used.
     */
    @Override
    public final void trackEndPrompt(String routeId, long startTime, String title, SportType sport,
                                     Difficulty difficulty, EndPromptType from) {
        // startTime is sent as decimal text, so 1000 becomes "1000"; sport and difficulty are sent
        // by enum constant name, so a null in either throws NullPointerException before anything
        // is logged.
        client.logEvent(EventType.ACTIVITY_ENDED,
                title,
                MapsKt.mapOf(new kotlin.Pair[]{
                        new kotlin.Pair(EventAttribute.START_TIME, String.valueOf(startTime)),
                        new kotlin.Pair(EventAttribute.SPORT, sport.name()),
                        new kotlin.Pair(EventAttribute.ROUTE_ID, routeId),
                        new kotlin.Pair(EventAttribute.DIFFICULTY, difficulty.name())})
        );
    }

    @Override
    public final void trackScreen(String routeId) {
    }

    @Override
    public final void trackRoute(SwitchState guidanceMode, SportType sport, Difficulty difficulty, String routeId) {
    }

    @Override
    public final void trackRating(String routeId, SportType sport, Difficulty difficulty, Double selectedOption, long startTime, float endLat) {
    }

    @Override
    public final void trackError(String routeId, SportType sport, Difficulty difficulty, GuidanceMode switchState) {
    }

    @Override
    public final void trackResumption(String routeId, long startTime, SportType sport, Difficulty difficulty,
                                      long endTime, float value) {
    }

    /**
     * Unlike trackEndPrompt, the label here is routeId rather than title, and neither title nor
     * distance is sent.
     */
    @Override
    public final void trackEvent(String title, Difficulty difficulty, String routeId, SportType sport, Double distance) {
        client.logEvent(EventType.NAVIGATION_TRACKING_STARTED,
                routeId,
                MapsKt.mapOf(new kotlin.Pair[]{
                        new kotlin.Pair(EventAttribute.ROUTE_ID, routeId),
                        new kotlin.Pair(EventAttribute.DIFFICULTY, difficulty.name()),
                        new kotlin.Pair(EventAttribute.SPORT, sport.name())})
        );
    }

    @Override
    public final void trackPrompt(TapInteraction interaction) {
    }

    @Override
    public final void endTracking() {
    }
}
