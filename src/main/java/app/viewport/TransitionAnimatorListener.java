/*
 * Moves a ViewportTransitionHost through an animation's lifecycle. On start, the host resets to
 * IDLE and enters startState. On end, if no cancel was seen, the host takes state and enters
 * endState, then the AnimatorSet goes to finishAnimation and the viewport resets from the host's
 * options.
 */
package app.viewport;

import app.compose.content.CastChecks;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorSet;

import viewportstate.ViewportOptions;

import transitions.TransitionState;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class TransitionAnimatorListener implements Animator.AnimatorListener {
    public boolean canceled;
    public final ViewportTransitionHost owner;
    public final int startState;
    public final TransitionState state;
    public final int endState;

    public TransitionAnimatorListener(ViewportTransitionHost viewportTransitionHost, int n, TransitionState transitionState, int n2) {
        this.owner = viewportTransitionHost;
        this.startState = n;
        this.state = transitionState;
        this.endState = n2;
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.canceled = true;
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Android also calls onAnimationEnd after a cancel, so the flag skips only the state
        // change while the cleanup below still runs.
        if (!this.canceled) {
            this.owner.state = this.state;
            this.owner.transitionTo(this.endState);
        }
        // The animator must be an AnimatorSet, or this cast throws ClassCastException.
        ViewportTransitionHost.finishAnimation(this.owner, (AnimatorSet) animator);
        CopyOnWriteArraySet pendingListeners = this.owner.pendingListeners;
        Iterator iterator = pendingListeners.iterator();
        // Any queued listener goes to CastChecks.rejectPending, and then throw null raises
        // NullPointerException, so clear and the viewport update run only when the set is empty.
        if (iterator.hasNext()) {
            CastChecks.rejectPending(iterator.next());
            throw null;
        }
        pendingListeners.clear();
        this.owner.updateViewport(((ViewportOptions) this.owner.options).initialViewport);
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.owner.state = ViewportTransitionHost.IDLE;
        this.owner.transitionTo(this.startState);
    }
}
