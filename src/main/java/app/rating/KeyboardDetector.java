/*
 * Attaches a kind-0 InsetsListener to an activity's decor view so that insets changes reach
 * keyboard tracking. The activity is held only weakly. RatingDialogDetection.resetState later
 * removes the listener through activityRef.
 */
package app.rating;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;

public final class KeyboardDetector {

    public final WeakReference activityRef;
    public final DetectionState state;

    public boolean keyboardVisible = false;

    public KeyboardDetector(Activity activity, DetectionState state) {
        activityRef = new WeakReference(activity);
        this.state = state;

        View.OnApplyWindowInsetsListener insetListener = new InsetsListener(0, this);

        // A missing activity, window or decor view skips attaching, so no insets events arrive for
        // this detector.
        Activity act = (Activity) activityRef.get();
        if (act != null) {
            Window window = act.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setOnApplyWindowInsetsListener(insetListener);
                }
            }
        }
    }
}
