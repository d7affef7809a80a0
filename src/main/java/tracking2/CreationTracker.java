/*
 * Reports the content-creation flow to the shared AnalyticsClient: onDownloadStarted logs a CREATE
 * screen view, onSportSelected logs recording started, onDownloadSelected logs recording ended and
 * reportCompletion logs the submission; the completed and cancelled download callbacks record
 * nothing.
 */
package tracking2;

import app.batch.AnalyticsClient;
import app.batch.EventAttribute;
import app.batch.EventType;
import app.batch.ScreenType;
import completion.CompletionReporter;
import completion.CompletionSession;
import solrizo.SportType;
import kotlinx.datetime.DateTimePeriod;

public final class CreationTracker implements CompletionReporter {
    public final AnalyticsClient client;

    public CreationTracker(AnalyticsClient client) {
        this.client = client;
    }

    @Override
    public final void onDownloadCompleted() {
    }

    /**
     * Only the sport name is attached; sportCount, totalDuration, handle and requiresPermission
     * are not sent.
     */
    @Override
    public final void reportCompletion(SportType sportType, int sportCount, int totalDuration, int handle, boolean requiresPermission) {
        // mask 2: the label keeps its default
        AnalyticsClient.logEvent$default(client, EventType.CREATION_SUBMITTED,
                kotlin.collections.MapsKt.mapOf(new kotlin.Pair(EventAttribute.SPORT, sportType.name())), 2);
    }

    @Override
    public final void onDownloadStarted() {
        client.logScreenView(ScreenType.CREATE);
    }

    /**
     * sportType and playing are ignored, so every call logs the same event with nothing taken from
     * the arguments.
     */
    @Override
    public final void onSportSelected(SportType sportType, boolean playing) {
        // mask 6: label and data keep their defaults
        AnalyticsClient.logEvent$default(client, EventType.CREATION_RECORDING_STARTED, null, 6);
    }

    @Override
    public final void onDownloadCancelled() {
    }

    /**
     * None of the four arguments reach the event.
     */
    @Override
    public final void onDownloadSelected(DateTimePeriod duration, int availableDp, CompletionSession from, boolean isSnackbarVisible) {
        // mask 6: label and data keep their defaults
        AnalyticsClient.logEvent$default(client, EventType.CREATION_RECORDING_ENDED, null, 6);
    }
}
