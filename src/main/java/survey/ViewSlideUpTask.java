/*
 * Slides a view held weakly in the target's d field so that its bottom edge sits at the bottom
 * inset of the current activity's window. It then marks target.a as true. It does nothing if there
 * is no view or no current activity.
 */
package survey;

import android.view.View;

import androidx.compose.ui.platform.x1_2;

import app.diagnostics4.ActivityTracker;
import app.logging.ViewUtils;

import java.lang.ref.WeakReference;

public final class ViewSlideUpTask implements Runnable {
    public final x1_2 target;

    public ViewSlideUpTask(x1_2 target) {
        this.target = target;
    }

    @Override // java.lang.Runnable
    public void run() {
        // A null d, or a view that has already been collected, gives null here.
        View view = target.d != null ? (View) ((WeakReference) target.d).get() : null;
        if (view == null || ActivityTracker.instance.getCurrentActivity() == null) {
            return;
        }
        int height = ViewUtils.getWindowHeight(ActivityTracker.instance.getCurrentActivity());
        int height2 = view.getHeight();
        // Place the view just above the bottom inset of the current activity.
        int bottom = ViewUtils.getBottomInset(ActivityTracker.instance.getCurrentActivity()) + height2;
        view.setVisibility(0);
        // Example: with a window height of 2000, an inset of 100 and a view height of 300, the
        // view's top goes to 1600. setListener(null) clears any listener an earlier animation left
        // on this view's animator, which would otherwise also run for this one.
        view.animate().y((height - bottom)).setListener(null).start();
        // KeyboardVisibilityListener and onBitmapFailedToLoad read a, so they take their other
        // branches once it is true.
        target.a = true;
    }
}
