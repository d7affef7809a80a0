/*
 * Holds one rating dialog's start, end and keyboard timings and, once the dialog has ended,
 * reports them as a DialogDataEvent on the EventBus. RatingDialogEndTask stores the end values,
 * then calls sendRatingDialogData and then resetState. Because of that order, the report reads the
 * values before they are cleared. On API 30 and above, the reported keyboard time comes from the
 * shared DetectionState, and reset detaches the KeyboardDetector's insets listener. Below API 30,
 * reset only clears the three timing fields.
 */
package app.rating;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import app.config.RatingConfig;
import app.config.RateDetectionConfigs;
import app.config.SessionConfigs;
import app.config.SessionConfigurations;
import app.defaults.DefaultRatingDefaults;
import app.defaults.RatingDefaults;
import app.events.DialogDataEvent;
import app.session3.EventBus;
import app.ui.util.AppHelpers;

import instabug.core.SdkCore;

import java.lang.ref.Reference;
import java.util.concurrent.Executor;

public final class RatingDialogDetection {

    public final Executor executor;
    public final DetectionState detectionState;

    public final RateDetectionConfigs rateDetectionConfigs;

    public final SessionConfigs sessionConfigs;

    /**
     * A null timing means not recorded. sendRatingDialogData posts nothing unless start and end
     * are both positive and end is after start.
     */
    @Nullable
    public Long startTimeMicros;
    @Nullable
    public Long endTimeMicros;
    @Nullable
    public Long keyboardDurationMicros;

    public final RatingDefaults defaults;

    /**
     * Follows weak references from the detector to the activity's decor view. Any link already
     * cleared just skips detaching, but the state fields are still reset.
     */
    public static final void resetState(RatingDialogDetection d) {
        if (Build.VERSION.SDK_INT >= 30) {
            DetectionState state = d.detectionState;
            Reference detectorRef = state.detectorRef;
            if (detectorRef != null) {
                KeyboardDetector det = (KeyboardDetector) detectorRef.get();
                if (det != null) {
                    Activity act = (Activity) det.activityRef.get();
                    if (act != null) {
                        Window window = act.getWindow();
                        if (window != null) {
                            View decorView = window.getDecorView();
                            if (decorView != null) {
                                decorView.setOnApplyWindowInsetsListener(null);
                            }
                        }
                    }
                }
            }
            state.detectorRef = null;
            state.keyboardStartMicros = null;
            state.keyboardDurationMicros = 0L;
        }
        // These run on every API level, so a later report sees nulls until new values are stored.
        d.startTimeMicros = null;
        d.endTimeMicros = null;
        d.keyboardDurationMicros = null;
    }

    public RatingDialogDetection(
        Executor executor,
        DetectionState detectionState,
        RatingConfig ratingDialogDetectionConfigs,
        SessionConfigurations sessionConfigs) {
        RatingDefaults defaults = DefaultRatingDefaults.INSTANCE;
        this.defaults = defaults;

        this.executor = executor;
        this.detectionState = detectionState;

        rateDetectionConfigs = ratingDialogDetectionConfigs;

        this.sessionConfigs = sessionConfigs;
    }

    public static final void sendRatingDialogData(RatingDialogDetection d) {
        {
            // Computed before the guards below, with nulls counted as 0. The guards ensure these
            // values reach the event only when both timestamps are positive.
            long end = d.endTimeMicros == null
                ? 0L
                : d.endTimeMicros.longValue();
            Long start = d.startTimeMicros;
            long time = end - (
                start == null
                    ? 0L
                    : start.longValue()
            );
            Long kbd = d.keyboardDurationMicros;
            long kbdTime = kbd == null ? 0L : kbd.longValue();
            d.defaults.getClass();
            Context ctx = SdkCore.getContext();
            // Falls back to "other" when there is no context or no installer name, and "other"
            // then fails the store check below.
            String installerPackageName = "other";
            if (ctx != null) {
                String result = AppHelpers.getInstallerPackageName(ctx);
                if (result != null) {
                    installerPackageName = result;
                }
            }
            // Trimming removes surrounding whitespace before the exact comparison.
            String trimmed = kotlin.text.StringsKt.trim((CharSequence) installerPackageName).toString();
            // only installs from Google Play are reported
            if (Intrinsics.areEqual(
                trimmed,
                "com.android.vending")) {
                Long arg3 = d.startTimeMicros;
                // Every guard must pass: start > 0, end > 0, the stored keyboard duration > 0 and
                // end > start. For example, start 1,000,000 and end 4,500,000 with keyboard 200
                // pass and give a duration of 3,500,000.
                if (arg3 != null &&
                    arg3.longValue() > 0L) {
                    Long endMicros = d.endTimeMicros;
                    if (endMicros != null &&
                        endMicros.longValue() > 0) {
                        Long kbdMicros = d.keyboardDurationMicros;
                        if (kbdMicros != null &&
                            kbdMicros.longValue() > 0L) {
                            Long endMicros2 = d.endTimeMicros;
                            long endValue = endMicros2 == null
                                ? 0L
                                : endMicros2.longValue();
                            Long startMicros = d.startTimeMicros;
                            long startValue = startMicros == null ? 0L : startMicros.longValue();
                            if (endValue > startValue) {
                                RatingDialogData data;
                                {
                                    Long keyboard;
                                    // On API 30 and above, the reported keyboard value comes from
                                    // DetectionState rather than the field checked above, and
                                    // becomes null when not positive; lower levels report 0.
                                    if (
                                        Build.VERSION.SDK_INT >= 30) {
                                        keyboard = d.detectionState.keyboardDurationMicros;
                                        if (keyboard.longValue() <= 0L) {
                                            keyboard = null;
                                        }
                                    } else {
                                        keyboard = 0L;
                                    }
                                    // Continuing the example on API 30 with a state keyboard
                                    // duration of 0, this builds (4,500,000, 3,500,000, null).
                                    data = new RatingDialogData(
                                        end,
                                        time,
                                        keyboard
                                    );
                                    EventBus bus = EventBus.instance;
                                    EventBus.post(
                                        new DialogDataEvent(data),
                                        true
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
