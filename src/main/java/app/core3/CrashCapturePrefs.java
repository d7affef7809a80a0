/*
 * Writes the early crash capture flag to shared preferences, with the preferences and editor
 * created lazily on first use.
 */
package app.core3;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class CrashCapturePrefs {
    public final Context context;
    public final Lazy prefs;
    public final Lazy editor;

    public CrashCapturePrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.prefs = LazyKt.lazy(new CrashPrefsLambda(this, 1));
        this.editor = LazyKt.lazy(new CrashPrefsLambda(this, 0));
    }

    public final void setEarlyCrashCapture(boolean enabled) {
        Object value = this.editor.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-editor>(...)");
        SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) value;
        // apply() queues the write without blocking the caller; each call reuses the editor cached
        // by the lazy.
        prefsEditor.putBoolean("an_crash_early_capture", enabled).apply();
    }
}
