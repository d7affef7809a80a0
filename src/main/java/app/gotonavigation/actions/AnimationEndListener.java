/*
 * Wraps a no-argument callback so that it runs when a camera animation ends, and then the listener
 * removes itself from the owning CameraState's animationListeners. The start, repeat and cancel
 * callbacks only check that the animator is non-null. A cancelled animation therefore neither runs
 * the callback nor unregisters the listener.
 */
package app.gotonavigation.actions;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;

import app.map.camera.CameraState;
import kotlin.jvm.functions.Function0;
import markers.AnimationListener;

public final class AnimationEndListener implements AnimationListener {
        public final Function0 onEndAction;
        public final CameraState owner;

        @Override
        public final void onAnimationStart(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
            // The action runs before the listener is removed. If it throws, the remove call is
            // skipped and this listener stays in owner.animationListeners.
            onEndAction.invoke();
            owner.animationListeners.remove(this);
        }

        @Override
        public final void onAnimationCancel(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
        }

        public AnimationEndListener(Function0 function0, CameraState cameraState) {
            this.onEndAction = function0;
            this.owner = cameraState;
        }

        @Override
        public final void onAnimationDone() {
        }

        @Override
        public final void onAnimationRepeat(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
        }
    }
