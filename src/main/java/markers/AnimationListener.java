/*
 * Animator listener with one extra callback for a finished animation.
 */
package markers;

import android.animation.Animator;

public interface AnimationListener extends Animator.AnimatorListener {
    void onAnimationDone();
}
