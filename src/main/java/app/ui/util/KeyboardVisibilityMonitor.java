/*
 * The activity is held only weakly. The constructor registers two listeners on the decor root's
 * ViewTreeObserver: the layout listener and this object, for focus changes. unregisterListeners
 * removes both, and it only works while the activity is still reachable. Keyboard state is
 * inferred from the gap between the root view height and the visible display frame. Focus moves
 * onto an EditText are pushed to the focus tracker from StorageFactory. Any other focused view
 * clears that tracker.
 */
package app.ui.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.di.factories.StorageFactory;
import support.AppUtils;

/**
 * Watches the activity's root view for keyboard visibility changes, reported to a {@link KeyboardListener},
 * and for focus changes between EditText views.
 */
public final class KeyboardVisibilityMonitor implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public final WeakReference activityRef;
    public final KeyboardListener listener;
    public final KeyboardLayoutListener layoutListener;

    public KeyboardVisibilityMonitor(Activity activity, KeyboardListener listener) {
        this.activityRef = new WeakReference(activity);
        this.listener = listener;
        // This must come after activityRef is assigned, because the KeyboardLayoutListener
        // constructor reads owner.activityRef to seed its state.
        this.layoutListener = new KeyboardLayoutListener(this);
        // If the activity is already gone, findRootView returns null and neither listener is
        // registered.
        View rootView = findRootView((Activity) activityRef.get());
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
        View rootView2 = findRootView((Activity) activityRef.get());
        if (rootView2 != null) {
            rootView2.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        }
    }

    /**
     * Returns null for a null activity, which is what callers get once the weak reference has been
     * cleared.
     */
    public static View findRootView(Activity activity) {
        if (activity != null) {
            return activity.getWindow().getDecorView().getRootView();
        }
        return null;
    }

    public static boolean isKeyboardOpen(Activity activity) {
        if (activity == null) {
            return false;
        }
        View rootView = findRootView(activity);
        if (rootView != null) {
            Rect outRect = new Rect();
            rootView.getWindowVisibleDisplayFrame(outRect);
            // Open means the hidden height exceeds the threshold. For example, a root of 2000 px
            // and a visible frame of 1200 px leave 800 px hidden. That counts as open if
            // dimenToPixels turns 100 into, say, 275 px.
            if (activity.getWindow().getDecorView().getRootView().getHeight() - outRect.height() > AppUtils.dimenToPixels(activity, 100.0f)) {
                return true;
            }
        }
        return false;
    }

    public final void unregisterListeners() {
        Reference ref = activityRef;
        if (ref != null) {
            // If the activity has been collected, nothing is removed here and the listeners stay
            // on the old tree.
            View rootView = findRootView((Activity) ref.get());
            if (rootView != null) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                rootView.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
            }
        }
    }

    @Override
    public final void onGlobalFocusChanged(View view, View view2) {
        // A null new focus returns early and leaves the tracker as it was.
        if (view2 == null) {
            return;
        }
        if (view2 instanceof EditText) {
            // Refocusing the same EditText is ignored. A move from no view or from another view
            // stores a weak reference to the new field and reports both views.
            if (view == null || view != view2) {
                StorageFactory.getFocusTracker().setFocusedView(new WeakReference<>(view2));
                StorageFactory.getFocusTracker().onFocusChanged(view, view2);
            }
            return;
        }
        // Focus on any non-EditText view clears the stored view and marks the keyboard closed,
        // without measuring the window.
        StorageFactory.getFocusTracker().setFocusedView(null);
        StorageFactory.getFocusTracker().setKeyboardOpen(false);
    }
}
