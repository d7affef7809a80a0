/*
 * Runs one deferred task chosen by the kind in a, using a long timestamp b and two objects c and d
 * whose types depend on that kind. Kind 0 passes c, b and d to k_2.z. Kind 1 ends and removes an
 * activity's UI trace. Kind 2 tracks whether the on-screen keyboard is visible and adds up its
 * visible time, and any other kind saves a drawable as an icon file. run() casts c and d to the
 * types its kind expects, so objects of the wrong type fail with ClassCastException only when the
 * task runs.
 */
package com.batch.android.m0;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.WindowInsets;

import java.io.File;
import java.util.Map;

import lang.LangUtils;

import app.rating.KeyboardDetector;

import app.rating.DetectionState;

import app.tasks2.UiTraceHandler;

import tracemodel.UiTrace;

import app.repro.Session;

import app.di.factories.StorageFactory;

import provider.BitmapScaler;

import app.dispatch3.TaggedDispatcher;

import app.ui.util.UriResultListener;

/* Runs one of several tasks that carry a timestamp and two task-specific objects, selected by the kind. */
public final class u_2 implements Runnable {
    /**
     * Task kind: 0, 1 and 2 have their own branches, and every other value, including the 3 set by
     * the drawable constructor, takes the default branch.
     */
    public final int a;
    /**
     * Timestamp used by each kind: the time passed to k_2.z, the trace finish time, the keyboard
     * event time in microseconds, or the number in the icon file name.
     */
    public final long b;
    public final Object c;
    public final Object d;

    /**
     * Fixes the kind to 3, which reaches the default branch that saves the drawable as an icon.
     */
    public u_2(long timestamp, Drawable drawable, UriResultListener completion) {
        a = 3;
        this.b = timestamp;
        c = drawable;
        this.d = completion;
    }

    public u_2(k_2 tracker, long receivedAt, String payload) {
        a = 0;
        c = tracker;
        this.b = receivedAt;
        this.d = payload;
    }

    /**
     * The caller picks the kind, so c and d must match the types that branch of run() casts them
     * to.
     */
    public u_2(Object target, Object payload, long timestamp, int kind) {
        this.a = kind;
        c = target;
        this.d = payload;
        this.b = timestamp;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0: {
                k_2.z((k_2) c, b, (String) d);
                break;
            }
            case 1: {
                UiTraceHandler owner = (UiTraceHandler) c;
                Activity activity = (Activity) d;
                owner.getClass();
                String activityName = UiTraceHandler.getActivityName(activity);
                UiTrace trace = (UiTrace) ((Map) owner.registry).get(activityName);
                ((Map) owner.registry).remove(activityName);
                if (trace != null) {
                    trace.finish(activity, b);
                }
                break;
            }
            case 2: {
                WindowInsets insets = (WindowInsets) c;
                KeyboardDetector detector = (KeyboardDetector) d;
                long timestamp1 = b;
                LangUtils.requireNonNullParameter(insets, "$insets");
                LangUtils.requireNonNullParameter(detector, "this$0");
                boolean isKeyboardVisible = insets.isVisible(WindowInsets.Type.ime());
                // Only a change in IME visibility does anything. Repeated callbacks with the same
                // visibility leave the state as it is.
                if (isKeyboardVisible != detector.keyboardVisible) {
                    boolean visible = !detector.keyboardVisible;
                    detector.keyboardVisible = visible;
                    DetectionState state = detector.state;
                    if (visible) {
                        state.keyboardStartMicros = timestamp1;
                    } else {
                        Number keyboardStartMicros = state.keyboardStartMicros;
                        if (keyboardStartMicros != null) {
                            Number number = keyboardStartMicros;
                            // A start of 0 or less is ignored. For example, shown at 1000 and
                            // hidden at 1500 adds 500 to the total and clears the start.
                            if (!(number.longValue() > 0)) {
                                number = null;
                            }
                            if (number != null) {
                                long keyboardDurationMicros = timestamp1 - number.longValue();
                                state.keyboardDurationMicros += keyboardDurationMicros;
                                state.keyboardStartMicros = null;
                            }
                        }
                    }
                }
                break;
            }
            default: {
                Drawable drawable = (Drawable) c;
                UriResultListener completion = (UriResultListener) d;
                try {
                    File directory = ((Session) StorageFactory.getSession()).getDirectory();
                    // The icon is written to the session directory with the timestamp in its name,
                    // so b = 42 gives icon_42.png. Any exception while preparing it goes to the
                    // listener's onError instead of being thrown.
                    File file = new File(directory, "icon_" + b + ".png");
                    BitmapScaler.scale(drawable, new TaggedDispatcher(15, file, completion));
                } catch (Exception error) {
                    completion.onError(error);
                }
                break;
            }
        }
    }
}
