/*
 * Runnable that finishes a rating dialog measurement on whatever thread runs it. It stores the end
 * time and keyboard duration on the detection, sends the report, then resets the detection. Any
 * Throwable from these steps is captured as a Kotlin Result failure and logged rather than
 * rethrown.
 */
package app.rating;
import kotlin.Unit;
import kotlin.ResultKt;

import app.helpers.ComposerHelpers;

public final class RatingDialogEndTask implements Runnable {
    public final RatingDialogDetection detection;
    public final long endTimeMicros;
    public final long keyboardDurationMicros;

    public RatingDialogEndTask(
        RatingDialogDetection detection,
        long endTimeMicros,
        long keyboardDurationMicros) {
        this.detection = detection;
        this.endTimeMicros = endTimeMicros;
        this.keyboardDurationMicros = keyboardDurationMicros;
    }

    @Override
    public void run() {
        long endTime = endTimeMicros;
        long keyboardTime = keyboardDurationMicros;
        RatingDialogDetection detector = detection;
        Object runCatching;
        try {
            detector.endTimeMicros = endTime;
            detector.keyboardDurationMicros = keyboardTime;
            RatingDialogDetection.sendRatingDialogData(detector);
            // Reset must follow the send, because it clears the values the send reads. If sending
            // throws, the reset is skipped and the stored values remain.
            RatingDialogDetection.resetState(detector);
            runCatching = Unit.INSTANCE;
        } catch (Throwable throwable) {
            runCatching = ResultKt.createFailure(
                throwable
            );
        }

        Throwable exceptionOrNull = runCatching instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) runCatching).exception : null;

        if (exceptionOrNull != null) {
            ComposerHelpers.logError(
                "Error while ending RatingDialogDetection ",
                exceptionOrNull,
                0,
                exceptionOrNull,
                "IBG-Core"
            );
        }
    }
}
