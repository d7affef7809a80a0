/*
 * Reports the content-creation recording lifecycle to analytics by implementing
 * CompletionReporter. Each callback sends one fixed-name event through the shared
 * AmplitudeTracker, and some attach a map of string properties. The Context is used only to read
 * the battery-optimization state when recording starts. The recording duration arrives as a
 * kotlinx-datetime period and is reduced to minutes, and the end source becomes a label through an
 * ordinal switch.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;
import static battery.PowerUtils.isIgnoringBatteryOptimizations;

import android.content.Context;

import androidx.annotation.NonNull;
import kotlin.NoWhenBranchMatchedException;

import app.analytics2.AmplitudeTracker;
import completion.CompletionReporter;
import completion.CompletionSession;
import solrizo.SportType;

import kotlin.collections.MapsKt;

import java.util.concurrent.TimeUnit;

public final class CreationAnalytics implements CompletionReporter {
    public final Context ctx;
    public final AmplitudeTracker client;

    public CreationAnalytics(@NonNull AmplitudeTracker client, Context context) {
        checkNotNullParameter(client, "client");
        this.client = client;
        this.ctx = context;
    }

    @Override
    public void onDownloadStarted() {
        client.trackEvent("Creations Screen Viewed");
    }

    @Override
    public void onSportSelected(@NonNull SportType sport, boolean isOnline) {
        // Negated, so "true" is sent when isIgnoringBatteryOptimizations returns false for the
        // app.
        final boolean batteryOptimisationStatus = !isIgnoringBatteryOptimizations(ctx);
        client.trackEventWithMap("Creation Recording Started", MapsKt.mapOf(
                new Pair("battery_optimization_activated", String.valueOf(batteryOptimisationStatus)),
                new Pair("sport", sport.name()),
                new Pair("user_online", String.valueOf(isOnline))
        ));
    }

    @Override
    public void onDownloadSelected(@NonNull kotlinx.datetime.DateTimePeriod duration, int distance, @NonNull CompletionSession from, boolean isOnline) {
        checkNotNullParameter(from, "from");
        // active_time is hours × 60 + minutes of the period, so 1 h 25 min 40 s gives "85". The
        // period's other components are not counted.
        client.trackEventWithMap("Creation Recording Ended", MapsKt.mapOf(
                new Pair("active_time", String.valueOf(TimeUnit.HOURS.toMinutes(duration.getHours()) + duration.getMinutes())),
                new Pair("activity_distance", String.valueOf(distance)),
                new Pair("from", getLabel(from)),
                new Pair("user_online", String.valueOf(isOnline))
        ));
    }

    @Override
    public void reportCompletion(@NonNull SportType sport, int nbImages, int titleNb, int descriptionNb, boolean isOnline) {
        // The counts are sent exactly as passed in, with no clamping.
        checkNotNullParameter(sport, "sport");
        client.trackEventWithMap("Creation Submitted", MapsKt.mapOf(
                new Pair("sport", sport.name()),
                new Pair("nb_of_images", String.valueOf(nbImages)),
                new Pair("title_characters_nb", String.valueOf(titleNb)),
                new Pair("description_characters_nb", String.valueOf(descriptionNb)),
                new Pair("user_online", String.valueOf(isOnline))
        ));
    }

    @Override
    public void onDownloadCancelled() {
        // Sends the interruption-viewed event, which has no properties.
        client.trackEvent("Creation Recording Interruption Viewed");
    }

    @Override
    public void onDownloadCompleted() {
        // Sends the interruption-resumed event, which has no properties.
        client.trackEvent("Creation Recording Interruption Resumed");
    }

    /**
     * Maps by ordinal: 0 gives "manual end prompt" and 1 gives "resumption popup". Any other
     * ordinal throws, so the event in onDownloadSelected is never sent for it.
     */
    private String getLabel(CompletionSession completionSession) {
        switch (completionSession.ordinal()) {
            case 0:
                return "manual end prompt";
            case 1:
                return "resumption popup";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
