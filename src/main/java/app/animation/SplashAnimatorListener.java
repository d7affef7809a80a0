/*
 * Runs the end-of-animation action for one of three kinds of target, chosen by the integer kind
 * given at construction. Kind 0 removes a splash screen view, kind 1 hides and empties a layout,
 * and any other kind passes the finished AnimatorSet to a transition host. The cancel, repeat and
 * start callbacks do nothing except null checks. SplashExitListener creates it with kind 0.
 */
package app.animation;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.window.SplashScreenView;

import app.viewport.ViewportTransitionHost;

import com.instabug.library.annotation.ShapeSuggestionsLayout;

public final class SplashAnimatorListener implements Animator.AnimatorListener {
    /**
     * Cast in onAnimationEnd to the type that kind selects, so a target that does not match its
     * kind fails with a ClassCastException only when the animation ends.
     */
    public final Object target;
    /**
     * 0 expects a SplashScreenView target, 1 a ShapeSuggestionsLayout, and any other value a
     * ViewportTransitionHost, driven by an AnimatorSet.
     */
    public final int kind;

    public SplashAnimatorListener(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Kind 1 skips the null check that the other kinds make; none of the kinds acts on cancel.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                break;
            case 1:
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                ((SplashScreenView) target).remove();
                break;
            case 1:
                ShapeSuggestionsLayout layout = (ShapeSuggestionsLayout) target;
                // 4 is View.INVISIBLE, so the layout keeps its place in the layout pass but is not
                // drawn while its children are removed.
                layout.setVisibility(4);
                layout.removeAllViews();
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // The default kind casts the animator itself, so it must be attached to an
                // AnimatorSet and not to a lone animator.
                ViewportTransitionHost.onTransitionAnimationEnd((ViewportTransitionHost) target, (AnimatorSet) animator);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                break;
            case 1:
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                break;
            case 1:
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
        }
    }
}
