/*
 * Mirrors the activity lifecycle into a tree of screen records held by the root container passed
 * in. Each created activity, except InternalActivity instances, becomes a child keyed by its
 * hashCode. If it is a FragmentActivity, its support fragment manager also gets that screen's
 * fragment callbacks, so fragments are tracked beneath it. Resume and pause switch the activity
 * screen's active state, while destroy tears down its fragment subtree, unregisters the callbacks
 * and drops the entry. The create callback has to run first for an activity, because the other
 * callbacks only look up an existing entry and do nothing when there is none.
 */
package app.diagnostics4;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import analytics.AppUtils;
import app.ui.ComposableUtilsKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import instabug.core.InternalActivity;

import java.util.Iterator;
import java.util.List;

public final class ActivityScreenTracker implements Application.ActivityLifecycleCallbacks {

    public final ScreenContainer screensRoot;

    public ActivityScreenTracker(ScreenRoot root) {
        AppUtils.requireNonNullParameter(root, "screensRoot");
        screensRoot = root;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppUtils.requireNonNullParameter(activity, "activity");
        // Activities of InternalActivity type get no screen, and the destroy, pause and resume
        // callbacks skip them in the same way.
        if (activity instanceof InternalActivity) return;
        ScreenInfo info = new ScreenInfo(activity.hashCode(), activity.getClass().getSimpleName(), activity.getClass().getName());
        // A plain Activity that is not a FragmentActivity yields a null manager here.
        FragmentManager fragmentManager = (activity instanceof FragmentActivity ? (FragmentActivity) activity : null) != null ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
        FragmentStateWrapper activityScreen = new FragmentStateWrapper(info, fragmentManager);
        screensRoot.addChild(activityScreen);
        FragmentManager manager = activityScreen.getFragmentManager();
        if (manager != null) {
            FragmentLifecycleTracker2 callbacks = activityScreen.lifecycleCallbacks;
            if (callbacks != null) {
                // Registration is not recursive, so only fragments added directly to this manager
                // reach these callbacks. Each fragment screen registers its own tracker on its
                // child manager for the fragments nested inside it.
                manager.registerFragmentLifecycleCallbacks(callbacks, false);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppUtils.requireNonNullParameter(activity, "activity");
        if (!(activity instanceof InternalActivity)) {
            int id = activity.hashCode();
            // The key must match the one used at creation, which is the activity's hashCode.
            Screen child = screensRoot.getChild(id);
            ContainerScreen activityScreen = child instanceof ContainerScreen ? (ContainerScreen) child : null;
            if (activityScreen != null) {
                // Each direct child that is a ContainerScreen is handed to detachChildren, and any
                // other child is skipped.
                Iterator iterator = ((List) activityScreen.getChildren()).iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    ContainerScreen fragmentScreen = next instanceof ContainerScreen ? (ContainerScreen) next : null;
                    if (fragmentScreen == null) {
                        continue;
                    }
                    ComposableUtilsKt.detachChildren(fragmentScreen);
                }
                FragmentManager manager = activityScreen.getFragmentManager();
                if (manager != null) {
                    FragmentLifecycleTracker2 callbacks = activityScreen.lifecycleCallbacks;
                    if (callbacks != null) {
                        // Unregistering stops further callbacks into a tracker whose screen is
                        // about to leave the tree.
                        manager.unregisterFragmentLifecycleCallbacks(callbacks);
                    }
                }
            }
            // Removal runs even when the entry was missing or was not a container, and removing an
            // absent key does nothing.
            screensRoot.removeChild(activity.hashCode());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppUtils.requireNonNullParameter(activity, "activity");
        if (!(activity instanceof InternalActivity)) {
            Screen activityScreen = screensRoot.getChild(activity.hashCode());
            if (activityScreen != null) {
                // Pause and resume only toggle the activity screen's active state, and a missing
                // entry is ignored.
                activityScreen.deactivate();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppUtils.requireNonNullParameter(activity, "activity");
        if (!(activity instanceof InternalActivity)) {
            Screen activityScreen = screensRoot.getChild(activity.hashCode());
            if (activityScreen != null) {
                activityScreen.activate();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // The save, start and stop callbacks only check their arguments and change no tracked
        // state.
        AppUtils.requireNonNullParameter(activity, "activity");
        AppUtils.requireNonNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppUtils.requireNonNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppUtils.requireNonNullParameter(activity, "activity");
    }
}
