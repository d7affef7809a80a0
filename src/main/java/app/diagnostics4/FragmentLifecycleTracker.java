/*
 * Reacts to fragment lifecycle callbacks by optionally logging each transition and then
 * broadcasting a matching LifecycleEvent through StateDispatcher. Every callback reads the shared
 * DifficultyLevelDto.instance. A log line holds the fragment class, the class of the activity in
 * its currentActivity weak reference, and an event label, and it is written only when that
 * reference is still live and logging is enabled. Resume and pause also maintain the instance's
 * currentFragment reference, so it points at the most recently resumed fragment until that
 * fragment pauses.
 */
package app.diagnostics4;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import provider.BitmapScaler;
import dispatch.StateDispatcher;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class FragmentLifecycleTracker extends BitmapScaler {

    @Override
    public final void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        // A null fragment makes the callback do nothing at all: no log and no dispatch.
        DifficultyLevelDto state = DifficultyLevelDto.instance;
        if (f != null) {
            Reference activityRef = state.currentActivity;
            // Logging needs both a set reference and a live activity behind it. The dispatch below
            // runs even when the activity is missing or already collected.
            if (activityRef != null && activityRef.get() != null) {
                Activity activity = (Activity) state.currentActivity.get();
                if (DifficultyLevelDto.isLoggingEnabled()) {
                    LifecycleEventLogger.getInstance().log(f.getClass().getName(), activity.getClass().getName(), "FRAGMENT_ATTACHED");
                }
            }
            // The dispatch follows the log call, so listeners get the event only after the log
            // call has returned.
            StateDispatcher.get().dispatch(LifecycleEvent.ATTACHED);
        }
    }

    @Override
    public final void onFragmentDetached(FragmentManager fm, Fragment f) {
        DifficultyLevelDto state = DifficultyLevelDto.instance;
        if (f != null) {
            Reference activityRef = state.currentActivity;
            if (activityRef != null && activityRef.get() != null) {
                Activity activity = (Activity) state.currentActivity.get();
                if (DifficultyLevelDto.isLoggingEnabled()) {
                    LifecycleEventLogger.getInstance().log(f.getClass().getName(), activity.getClass().getName(), "FRAGMENT_DETACHED");
                }
            }
            StateDispatcher.get().dispatch(LifecycleEvent.DETACHED);
        }
    }

    @Override
    public final void onFragmentPaused(FragmentManager fm, Fragment f) {
        DifficultyLevelDto state = DifficultyLevelDto.instance;
        if (f != null) {
            // Pairs with the WeakReference set on resume, so a paused fragment is never reported
            // as current. After a pause with no later resume, currentFragment stays null.
            state.currentFragment = null;
            Reference activityRef = state.currentActivity;
            if (activityRef != null && activityRef.get() != null) {
                Activity activity = (Activity) state.currentActivity.get();
                if (DifficultyLevelDto.isLoggingEnabled()) {
                    LifecycleEventLogger.getInstance().log(f.getClass().getName(), activity.getClass().getName(), "FRAGMENT_PAUSED");
                }
            }
            StateDispatcher.get().dispatch(LifecycleEvent.PAUSED);
        }
    }

    @Override
    public final void onFragmentResumed(FragmentManager fm, Fragment f) {
        DifficultyLevelDto state = DifficultyLevelDto.instance;
        if (f != null) {
            // Held weakly, so this shared state does not keep the fragment reachable after the
            // fragment manager drops it.
            state.currentFragment = new WeakReference<>(f);
            Reference activityRef = state.currentActivity;
            if (activityRef != null && activityRef.get() != null) {
                Activity activity = (Activity) state.currentActivity.get();
                if (DifficultyLevelDto.isLoggingEnabled()) {
                    LifecycleEventLogger.getInstance().log(f.getClass().getName(), activity.getClass().getName(), "FRAGMENT_RESUMED");
                }
            }
            // Also registers the host activity through trackActivity; a fragment with no activity
            // skips this step.
            if (f.getActivity() != null) {
                DifficultyLevelDto.trackActivity(f.getActivity());
            }
            // currentFragment and activity tracking are updated before RESUMED goes out, so
            // handlers of that event already see the new fragment and activity.
            StateDispatcher.get().dispatch(LifecycleEvent.RESUMED);
            com.instabug.survey.e_2.n();
        }
    }

    @Override
    public final void onFragmentStarted(FragmentManager fm, Fragment f) {
        DifficultyLevelDto state = DifficultyLevelDto.instance;
        if (f != null) {
            Reference activityRef = state.currentActivity;
            if (activityRef != null && activityRef.get() != null) {
                Activity activity = (Activity) state.currentActivity.get();
                if (DifficultyLevelDto.isLoggingEnabled()) {
                    LifecycleEventLogger.getInstance().log(f.getClass().getName(), activity.getClass().getName(), "FRAGMENT_STARTED");
                }
            }
            StateDispatcher.get().dispatch(LifecycleEvent.STARTED);
        }
    }

    @Override
    public final void onFragmentStopped(FragmentManager fm, Fragment f) {
        DifficultyLevelDto state = DifficultyLevelDto.instance;
        if (f != null) {
            Reference activityRef = state.currentActivity;
            if (activityRef != null && activityRef.get() != null) {
                Activity activity = (Activity) state.currentActivity.get();
                if (DifficultyLevelDto.isLoggingEnabled()) {
                    LifecycleEventLogger.getInstance().log(f.getClass().getName(), activity.getClass().getName(), "FRAGMENT_STOPPED");
                }
            }
            // Stop does not touch currentFragment; only pause clears it.
            StateDispatcher.get().dispatch(LifecycleEvent.STOPPED);
        }
    }

    @Override
    public final void onFragmentViewCreated(FragmentManager fm, Fragment f, View v) {
        DifficultyLevelDto state = DifficultyLevelDto.instance;
        if (f != null) {
            Reference activityRef = state.currentActivity;
            if (activityRef != null && activityRef.get() != null) {
                Activity activity = (Activity) state.currentActivity.get();
                if (DifficultyLevelDto.isLoggingEnabled()) {
                    // The created view argument is not used; only the fragment and activity class
                    // names are logged.
                    LifecycleEventLogger.getInstance().log(f.getClass().getName(), activity.getClass().getName(), "FRAGMENT_VIEW_CREATED");
                }
            }
            StateDispatcher.get().dispatch(LifecycleEvent.VIEW_CREATED);
        }
    }


}
