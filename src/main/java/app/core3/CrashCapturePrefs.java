package app.core3;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import app.hiking.ui.CallKitHelper;

import base.Dispatcher;

public final class CrashCapturePrefs {
    public final Context context;
    public final Dispatcher prefs;
    public final Dispatcher editor;

    public CrashCapturePrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.prefs = CallKitHelper.lazy(new CrashPrefsLambda(this, 1));
        this.editor = CallKitHelper.lazy(new CrashPrefsLambda(this, 0));
    }

    /**
     * Stores the early crash capture flag. apply() updates the in-memory value at once and writes
     * to disk in the background, so a read right after already sees the new value.
     */
    public final void setEarlyCrashCapture(boolean enabled) {
        Object value = this.editor.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-editor>(...)");
        SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) value;
        prefsEditor.putBoolean("an_crash_early_capture", enabled).apply();
    }
}
