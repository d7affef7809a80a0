package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import creation3.SportType;
import recording.CompletionReporter;
import recording.CompletionSession;
import tracking.AnalyticsEvent;
import v80.e_2;

/**
 * Sends analytics events for recording start and end. The other callbacks only check arguments or
 * do nothing.
 */
public final class CreationRecordingAnalyticsListener implements CompletionReporter {
    public final AdjustEventTracker store;

    public CreationRecordingAnalyticsListener(AdjustEventTracker store) {
        this.store = store;
    }

    @Override
    public final void onRecordingStarted(SportType sportType, boolean multiSport) {
        // The regular event is sent before the FIRST_ event, on every start.
        AdjustEventTracker.trackEvent(AnalyticsEvent.CREATION_RECORDING_STARTED);
        AdjustEventTracker.trackEvent(AnalyticsEvent.FIRST_CREATION_RECORDING_STARTED);
    }

    @Override
    public final void onRecordingEnded(e_2 duration, int index, CompletionSession session, boolean multiSport) {
        // A null session throws before any event is sent.
        Intrinsics.checkNotNullParameter(session, "from");
        AdjustEventTracker.trackEvent(AnalyticsEvent.CREATION_RECORDING_ENDED);
        AdjustEventTracker.trackEvent(AnalyticsEvent.FIRST_CREATION_RECORDING_ENDED);
    }

    @Override
    public final void onSportChanged(SportType sportType, int firstValue, int secondValue, int thirdValue, boolean enabled) {
        // Only the sport is checked. The three counts and the flag are accepted as given.
        Intrinsics.checkNotNullParameter(sportType, "sport");
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onFinish() {
    }
}
