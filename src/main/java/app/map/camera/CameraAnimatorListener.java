/*
 * Relays camera animation lifecycle events to every listener in a CameraState's
 * animationListeners. Before forwarding, it updates that state's animating flag, so the listeners
 * and CameraChangeListener see the new value. Start and onAnimationDone set the flag to true, end
 * and cancel set it to false, and repeat neither changes the flag nor notifies anyone.
 */
package app.map.camera;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;
import markers.AnimationListener;

public final class CameraAnimatorListener implements AnimationListener {
    /**
     * The state whose flag and listener list each callback updates; CameraState builds one
     * forwarder for itself in its constructor.
     */
    public final CameraState cameraState;

    public CameraAnimatorListener(CameraState cameraState) {
        this.cameraState = cameraState;
    }

    @Override
    public final void onAnimationDone() {
        CameraState state = this.cameraState;
        state.animating = true;
        for (AnimationListener animationListener : state.animationListeners) {
            animationListener.onAnimationDone();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        CameraState state = this.cameraState;
        // Clearing the flag lets CameraChangeListener report camera changes again, since it skips
        // them while animating is true.
        state.animating = false;
        for (AnimationListener animationListener : state.animationListeners) {
            animationListener.onAnimationCancel(animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        CameraState state = this.cameraState;
        state.animating = false;
        for (AnimationListener animationListener : state.animationListeners) {
            animationListener.onAnimationEnd(animator);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        CameraState state = this.cameraState;
        state.animating = true;
        for (AnimationListener animationListener : state.animationListeners) {
            animationListener.onAnimationStart(animator);
        }
    }
}
