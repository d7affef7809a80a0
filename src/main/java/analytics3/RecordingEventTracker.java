/*
 * Turns completion-reporter callbacks into creation analytics. Download start logs the creations
 * screen view and cancellation logs the recording-interruption modal view. Completion, selection,
 * sport choice and reporting each log one user event. No call argument reaches analytics: every
 * event is sent with a null parameter list. The only argument checks are the non-null requirements
 * on sport and from.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import analytics2.AnalyticsScreen;

import completion.CompletionReporter;
import completion.CompletionSession;

import support.AppUtils;

import solrizo.SportType;

public final class RecordingEventTracker implements CompletionReporter {
    public final AppUtils tracker;

    public RecordingEventTracker(AppUtils appUtils) {
        this.tracker = appUtils;
    }

    @Override
    public final void onDownloadCancelled() {
        AppUtils appUtils = this.tracker;
        AnalyticsScreen analyticsScreen = AnalyticsScreen.CREATION_RECORDING_INTERRUPTION_MODAL;
        appUtils.getClass();
        AppUtils.logScreenView(analyticsScreen);
    }

    @Override
    public final void reportCompletion(SportType sport, int firstValue, int secondValue, int thirdValue, boolean flag) {
        // Rejects a null sport before logging, so a missing sport never produces a submitted
        // event; the three ints and the flag are not read.
        analytics.AppUtils.requireNonNullParameter(sport, "sport");
        AppUtils appUtils = this.tracker;
        AnalyticsEvent analyticsEvent = AnalyticsEvent.CREATION_SUBMITTED;
        appUtils.getClass();
        AppUtils.logUserEvent(analyticsEvent, null);
    }

    @Override
    public final void onDownloadStarted() {
        AppUtils appUtils = this.tracker;
        AnalyticsScreen analyticsScreen = AnalyticsScreen.CREATIONS;
        appUtils.getClass();
        AppUtils.logScreenView(analyticsScreen);
    }

    @Override
    public final void onDownloadSelected(kotlinx.datetime.DateTimePeriod duration, int count, CompletionSession from, boolean flag) {
        // The from session must be non-null; duration, count and flag are not inspected.
        analytics.AppUtils.requireNonNullParameter(from, "from");
        AppUtils appUtils = this.tracker;
        AnalyticsEvent analyticsEvent = AnalyticsEvent.CREATION_RECORDING_ENDED;
        appUtils.getClass();
        AppUtils.logUserEvent(analyticsEvent, null);
    }

    @Override
    public final void onDownloadCompleted() {
        AppUtils appUtils = this.tracker;
        // Completing a download is reported as the recording being resumed, not finished.
        AnalyticsEvent analyticsEvent = AnalyticsEvent.CREATION_RECORDING_RESUMED;
        appUtils.getClass();
        AppUtils.logUserEvent(analyticsEvent, null);
    }

    @Override
    public final void onSportSelected(SportType sportType, boolean flag) {
        AppUtils appUtils = this.tracker;
        // Logs the started event even when sportType is null, because this method checks no
        // parameters.
        AnalyticsEvent analyticsEvent = AnalyticsEvent.CREATION_RECORDING_STARTED;
        appUtils.getClass();
        AppUtils.logUserEvent(analyticsEvent, null);
    }
}
