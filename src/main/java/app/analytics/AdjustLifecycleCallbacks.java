/*
 * Lifecycle hooks whose behaviour depends on mode. In mode 0 each hook null-checks its arguments,
 * and pause and resume are also passed on to Adjust. In any other mode only resume and start do
 * work: they store weak references to the activity in the shared ActivityTracker singleton. The
 * created, destroyed, save-state and stopped hooks never do more than the mode 0 null checks.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import app.diagnostics4.ActivityTracker;
import com.adjust.sdk.Adjust;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.library._InstabugActivity;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Fixed at construction. 0 selects the Adjust relay and any other value selects activity
     * tracking, so one instance does only one of these jobs.
     */
    public final int mode;

    public AdjustLifecycleCallbacks(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
            default:
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                break;
            default:
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Pairs with onResume below, so Adjust sees the activity leave the foreground on
                // each pause.
                Adjust.onPause();
                break;
            default:
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Adjust.onResume();
                break;
            default:
                // currentActivity always becomes this activity, but lastActivity skips
                // _InstabugActivity screens and so keeps the most recent other activity. Weak
                // references do not keep destroyed activities in memory. Nothing is recorded when
                // no tracker instance exists.
                ActivityTracker tracker = ActivityTracker.instance;
                if (tracker != null) {
                    tracker.currentActivity = new WeakReference(activity);
                    if (!(activity instanceof _InstabugActivity)) {
                        tracker.lastActivity = new WeakReference(activity);
                    }
                }
                break;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(bundle, "outState");
                break;
            default:
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
            default:
                // The previous top activity is read before it is replaced below. For example, if
                // an InstabugDialogActivity is current and activity B starts, the dialog is
                // finished and B becomes current.
                Reference ref = ActivityTracker.instance.currentActivity;
                Activity topActivity = ref == null ? null : (Activity) ref.get();
                // Close a dialog activity that is still on top before tracking the new one
                if (topActivity instanceof InstabugDialogActivity) {
                    topActivity.finish();
                }
                ActivityTracker tracker = ActivityTracker.instance;
                if (tracker != null) {
                    tracker.currentActivity = new WeakReference(activity);
                    if (!(activity instanceof _InstabugActivity)) {
                        tracker.lastActivity = new WeakReference(activity);
                    }
                }
                break;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                break;
            default:
        }
    }
}
