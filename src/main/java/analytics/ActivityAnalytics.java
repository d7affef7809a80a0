/*
 * Turns navigation and activity callbacks from AnalyticsTracker into named analytics events sent
 * through the shared AmplitudeTracker. Each override either calls trackEvent with a fixed name and
 * no properties, or builds a small map of string properties and passes it to trackEventWithMap.
 * Enum arguments go in by name(), and numbers and nullable values go in by String.valueOf, so a
 * null rating is sent as the text "null". Two private getLabel overloads turn enum ordinals into
 * fixed labels. The Context is read only to get the battery-optimization state when a navigation
 * session starts.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.Pair;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;
import static battery.PowerUtils.isIgnoringBatteryOptimizations;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.NoWhenBranchMatchedException;

import app.analytics2.AmplitudeTracker;
import app.prompt.AnalyticsTracker;
import app.prompt.EndPromptType;
import app.prompt.TapInteraction;
import guidance.Difficulty;
import guidance.GuidanceMode;
import guidance.SportType;
import guidance.SwitchState;

import kotlin.collections.MapsKt;
import kotlin.math.MathKt;

import java.util.concurrent.TimeUnit;

public final class ActivityAnalytics implements AnalyticsTracker {

    /**
     * Used only by trackEvent for the battery-optimization query; unlike client, the constructor
     * does not null-check it.
     */
    public final Context ctx;
    /**
     * Shared tracker that every event in this class is sent through.
     */
    public final AmplitudeTracker client;

    public ActivityAnalytics(@NonNull AmplitudeTracker client, Context ctx) {
        checkNotNullParameter(client, "client");
        this.client = client;
        this.ctx = ctx;
    }

    @Override
    public void trackEvent(
            @NonNull String title, @NonNull Difficulty difficulty, @NonNull String routeId,
            @NonNull SportType sport, @Nullable Double averageRating
    ) {
        checkNotNullParameter(title, "title");
        checkNotNullParameter(routeId, "routeId");
        // Negated, so "true" in the event means isIgnoringBatteryOptimizations returned false for
        // this app.
        final boolean batteryOptimisationStatus = !isIgnoringBatteryOptimizations(ctx);
        // "from" is always "launch screen", and a null averageRating is sent as "null" rather than
        // being left out.
        client.trackEventWithMap("Navigation Tracking Started", MapsKt.mapOf(
                new Pair("from", "launch screen"),
                new Pair("route_id", routeId),
                new Pair("difficulty", difficulty.name()),
                new Pair("sport", sport.name()),
                new Pair("average_rating", String.valueOf(averageRating)),
                new Pair("battery_optimization_activated", String.valueOf(batteryOptimisationStatus))
        ));
    }

    @Override
    public void trackPrompt(@NonNull TapInteraction tapInteraction) {
        // The label is computed before sending, so an unexpected TapInteraction ordinal throws and
        // no event is sent.
        client.trackEventWithMap("Navigation Bottom Layout Opened", MapsKt.mapOf(TuplesKt.to("from", getLabel(tapInteraction))));
    }

    @Override
    public void flush() {
        // Sends the location-snapped event, which has no properties.
        client.trackEvent("Location Snapped");
    }

    @Override
    public void trackScreen(@NonNull String routeId) {
        checkNotNullParameter(routeId, "routeId");
        // routeId is null-checked, but the event carries only the fixed "resumption popup" source.
        client.trackEventWithMap("Activity Resumed", MapsKt.mapOf(
                new Pair("from", "resumption popup")
        ));
    }

    @Override
    public void trackEndPrompt(
            @NonNull String routeId, long elapsedTime, @NonNull String title, @NonNull SportType sport,
            @NonNull Difficulty difficulty, @NonNull EndPromptType from
    ) {
        checkNotNullParameter(routeId, "routeId");
        checkNotNullParameter(title, "title");
        checkNotNullParameter(from, "from");
        // The event carries only the end-prompt label and the route id; an unmapped EndPromptType
        // ordinal throws in getLabel before anything is sent.
        client.trackEventWithMap("Activity Ended", MapsKt.mapOf(
                new Pair("from", getLabel(from)),
                new Pair("route_id", routeId)
        ));
    }

    @Override
    public void endTracking() {
        client.trackEventWithMap("Activity Rating Initiated", MapsKt.mapOf(
                new Pair("from", "summary screen")
        ));
    }

    @Override
    public void trackResumption(
            @NonNull String routeId, long elapsedTime, @NonNull SportType sport, @NonNull Difficulty difficulty,
            long previousElapsedTime, float previousDistance
    ) {
        checkNotNullParameter(routeId, "routeId");
        // active_time converts seconds to whole minutes and truncates, so 150 s becomes "2". The
        // distance is sent as the raw float text, for example "1234.5".
        client.trackEventWithMap("Activity Resumption Popup Viewed", MapsKt.mapOf(
                new Pair("sport", sport.name()),
                new Pair("route_id", routeId),
                new Pair("difficulty", difficulty.name()),
                new Pair("active_time", String.valueOf(TimeUnit.SECONDS.toMinutes(previousElapsedTime))),
                new Pair("activity_distance", String.valueOf(previousDistance))
        ));
    }

    @Override
    public void trackRating(
            @NonNull String routeId, @NonNull SportType sport, @NonNull Difficulty difficulty,
            @Nullable Double rating, long elapsedTime, float distance
    ) {
        checkNotNullParameter(routeId, "routeId");
        // The distance is rounded with roundToInt, so 1234.5f becomes "1235", while elapsed
        // seconds are truncated to minutes, so 59 s becomes "0". A null rating becomes "null".
        client.trackEventWithMap("Off Track Alert Triggered", MapsKt.mapOf(
                new Pair("route_id", routeId),
                new Pair("sport", sport.name()),
                new Pair("average_rating", String.valueOf(rating)),
                new Pair("difficulty", difficulty.name()),
                new Pair("active_time", String.valueOf(TimeUnit.SECONDS.toMinutes(elapsedTime))),
                new Pair("activity_distance", String.valueOf(MathKt.roundToInt(distance)))
        ));
    }

    @Override
    public void trackRoute(
            @NonNull SwitchState audioMode, @NonNull SportType sport, @NonNull Difficulty difficulty,
            @NonNull String routeId
    ) {
        checkNotNullParameter(routeId, "routeId");
        // The audio switch state is recorded as selected_state by its enum constant name.
        client.trackEventWithMap("Audio Mode Changed", MapsKt.mapOf(
                new Pair("route_id", routeId),
                new Pair("difficulty", difficulty.name()),
                new Pair("sport", sport.name()),
                new Pair("selected_state", audioMode.name())
        ));
    }

    @Override
    public void trackError(
            @NonNull String routeId, @NonNull SportType sport, @NonNull Difficulty difficulty,
            @NonNull GuidanceMode compassMode
    ) {
        checkNotNullParameter(routeId, "routeId");
        // The compass mode is recorded as selected_state by its enum constant name, in the same
        // layout as the audio event.
        client.trackEventWithMap("Compass Mode Changed", MapsKt.mapOf(
                new Pair("route_id", routeId),
                new Pair("difficulty", difficulty.name()),
                new Pair("sport", sport.name()),
                new Pair("selected_state", compassMode.name())
        ));
    }

    @NonNull
    private String getLabel(TapInteraction tapInteraction) {
        switch (tapInteraction.ordinal()) {
            case 0:
                return "button";
            case 1:
                return "drag";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NonNull
    private String getLabel(EndPromptType endPromptType) {
        switch (endPromptType.ordinal()) {
            case 0:
                return "automatic end prompt";
            case 1:
                return "manual end prompt";
            case 2:
                return "resumption popup";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
