/*
 * Watches layout passes to decide whether the window's visible frame has shrunk, and records the
 * result in the tracker's flag b. When the frame is not covered and the tracker's c is true while
 * a is false, it calls x1_2.i on the tracker.
 */
package survey;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.x1_2;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Activity activity;

    public final x1_2 tracker;

    public KeyboardVisibilityListener(x1_2 keyboardStateTracker, Activity activity) {
        this.tracker = keyboardStateTracker;
        this.activity = activity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int height = this.activity.getWindow().getDecorView().getRootView().getHeight();
        // Covered when the visible frame lost more than 15% of the root height.
        if (height - rect.bottom > height * 0.15d) {
            // Example: with a root height of 2000 the limit is 300, so a frame bottom of 1500 (500
            // lost) sets b to true, while 1900 (100 lost) falls through.
            this.tracker.b = true;
            return;
        }
        this.tracker.b = false;
        x1_2 tracker = this.tracker;
        // ViewSlideUpTask sets a to true. Once that holds on this tracker, this call is skipped.
        if (tracker.c && !tracker.a) {
            x1_2.i(tracker);
        }
    }
}
