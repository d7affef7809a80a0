package app.viewport;

import android.animation.AnimatorSet;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Owns the animator sets of viewport transitions; a set that has ended is let go.
 */
public class ViewportTransitionHost {
    public final CopyOnWriteArraySet<AnimatorSet> runningAnimations = new CopyOnWriteArraySet<>();

    public static void onTransitionAnimationEnd(ViewportTransitionHost host, AnimatorSet animatorSet) {
        animatorSet.removeAllListeners();
        host.runningAnimations.remove(animatorSet);
    }
}
