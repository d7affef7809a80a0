/*
 * Hides a list's vertical scroll bar while an animation plays and shows it again when the
 * animation ends. Mode 0 and mode 1 lead to the same calls; the fragment uses 0 for enter and 1
 * for exit animations. Repeats are ignored.
 */
package app.prompt2;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ListView;

public final class ScrollBarAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final ListView listView;

    public ScrollBarAnimationListener(ListView listView, int mode) {
        this.mode = mode;
        this.listView = listView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int mode = this.mode;
        View listView = this.listView;
        switch (mode) {
            case 0:
                // Re-enabled at the end, so the bar is available again once the list has settled.
                listView.setVerticalScrollBarEnabled(true);
                return;
            default:
                listView.setVerticalScrollBarEnabled(true);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int mode = this.mode;
        View listView = this.listView;
        switch (mode) {
            case 0:
                // Disabled at the start, so the bar is not drawn while the list animates.
                listView.setVerticalScrollBarEnabled(false);
                return;
            default:
                listView.setVerticalScrollBarEnabled(false);
                return;
        }
    }
}
