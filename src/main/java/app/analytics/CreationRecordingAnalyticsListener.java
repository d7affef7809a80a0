/*
 * Turns creation-recording callbacks into Adjust events. Choosing a sport sends the
 * recording-started events, and choosing a download sends the recording-ended events. Each call
 * sends both the first-time and the repeat event. The remaining callbacks only null-check an
 * argument or do nothing. Events go through the static AdjustEventTracker.trackEvent, not the
 * stored instance.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import solrizo.SportType;
import completion.CompletionReporter;
import completion.CompletionSession;
import tracking.AnalyticsEvent;
import kotlinx.datetime.DateTimePeriod;

public final class CreationRecordingAnalyticsListener implements CompletionReporter {
    public final AdjustEventTracker store;

    public CreationRecordingAnalyticsListener(AdjustEventTracker store) {
        this.store = store;
    }

    @Override
    public final void onSportSelected(SportType sportType, boolean multiSport) {
        // Neither the sport nor the multi-sport flag is read. Every call sends the same two events
        // in this order.
        AdjustEventTracker.trackEvent(AnalyticsEvent.CREATION_RECORDING_STARTED);
        AdjustEventTracker.trackEvent(AnalyticsEvent.FIRST_CREATION_RECORDING_STARTED);
    }

    @Override
    public final void onDownloadSelected(DateTimePeriod duration, int index, CompletionSession session, boolean multiSport) {
        // Only the session must be non-null; the duration and index are ignored.
        Intrinsics.checkNotNullParameter(session, "from");
        AdjustEventTracker.trackEvent(AnalyticsEvent.CREATION_RECORDING_ENDED);
        AdjustEventTracker.trackEvent(AnalyticsEvent.FIRST_CREATION_RECORDING_ENDED);
    }

    @Override
    public final void reportCompletion(SportType sportType, int firstValue, int secondValue, int thirdValue, boolean enabled) {
        // Completion details are not reported; a null sport throws before anything else happens.
        Intrinsics.checkNotNullParameter(sportType, "sport");
    }

    @Override
    public final void onDownloadStarted() {
    }

    @Override
    public final void onDownloadCancelled() {
    }

    @Override
    public final void onDownloadCompleted() {
    }
}
