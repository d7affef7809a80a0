/*
 * Runnable that runs a Kotlin callback only while both the rate detection configuration and the
 * session configuration of the given RatingDialogDetection are enabled. Kind 0 invokes the
 * callback on the thread running this task. Any other kind wraps the callback in a y_2 and posts
 * it to BackgroundExecutor instead. Both checks are read again on every run.
 */
package app.rating;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.platform.y_2;

import app.config.RatingConfig;
import app.config.SessionConfigurations;
import app.executor.BackgroundExecutor;

public final class ConditionalTask implements Runnable {
    public final int kind;

    public final RatingDialogDetection detection;
    public final Function0 task;

    public ConditionalTask(
        RatingDialogDetection detection,
        Function0 task,
        int kind) {
        this.kind = kind;
        this.detection = detection;
        this.task = task;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Function0 tracker = task;
                RatingDialogDetection requestChecks = detection;
                // The casts rely on the detection having been built from a RatingConfig and a
                // SessionConfigurations, which its constructor requires; a different
                // implementation would throw ClassCastException.
                if (
                    ((RatingConfig) requestChecks.rateDetectionConfigs).isEnabled2() &&
                        ((SessionConfigurations) requestChecks.sessionConfigs).isEnabled()
                ) {
                    tracker.invoke();
                }
                break;
            }
            default: {
                Function0 task = this.task;
                RatingDialogDetection requestChecks = detection;
                if (
                    ((RatingConfig) requestChecks.rateDetectionConfigs).isEnabled2() &&
                        ((SessionConfigurations) requestChecks.sessionConfigs).isEnabled()
                ) {
                    BackgroundExecutor.post(
                        new y_2(
                            task,
                            6
                        )
                    );
                }
            }
        }

    }
}
