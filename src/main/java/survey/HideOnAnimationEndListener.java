/*
 * Hides a view once an animation on it ends, and ignores the other animation events.
 */
package survey;

import android.animation.Animator;
import android.view.View;

public final class HideOnAnimationEndListener implements Animator.AnimatorListener {

    public final View view;

    public HideOnAnimationEndListener(View view) {
        this.view = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        // 4 is INVISIBLE, which keeps the view's layout space. A cancelled animator also reports
        // its end, so a cancel hides the view too.
        this.view.setVisibility(4);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
    }
}
