/*
 * Wraps a context-bound action as a no-argument function, with the constructor's mode choosing the
 * action. Mode 0 casts the context to ComponentActivity and reports it fully drawn, so any other
 * context type fails with ClassCastException on invoke. Every other mode answers whether this
 * package has no foreground process.
 */
package androidx.activity;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class c_2 implements kotlin.jvm.functions.Function0 {
    public final int a;
    public final Context b;

    public c_2(Context context, int mode) {
        this.a = mode;
        this.b = context;
    }

    @Override
    public final Object invoke() {
        // Mode 0 expects b to be a ComponentActivity and only reports it fully drawn. Any other mode returns a
        // Boolean about this package's foreground state.
        switch (this.a) {
            case 0:
                ((ComponentActivity) this.b).reportFullyDrawn();
                return null;
            default:
                // A null context fails here, before any system service lookup.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.b, "<this>");
                Object systemService = this.b.getSystemService("activity");
                ActivityManager activityManager = null;
                // A missing or differently typed activity service leaves activityManager null, and
                // the method then answers true.
                if (systemService instanceof ActivityManager)
                    activityManager = (ActivityManager) systemService;
                String packageName = this.b.getPackageName();
                // true unless a foreground process (importance 100) of this package is running
                boolean notInForeground = true;
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                    // A null or empty process list also gives true.
                    if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
                        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                            // Only a process whose name equals the package name exactly counts, so
                            // a secondary process such as one named with a ":remote" suffix is
                            // ignored even when it is in the foreground.
                            if (processInfo.importance == 100 && kotlin.jvm.internal.Intrinsics.areEqual(processInfo.processName, packageName)) {
                                notInForeground = false;
                                break;
                            }
                        }
                    }
                }
                return Boolean.valueOf(notInForeground);
        }
    }
}
