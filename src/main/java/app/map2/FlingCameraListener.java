/*
 * Watches the map's fling gesture and the camera animations that follow it, and runs the supplied
 * action once when a camera animator ends after a fling. onFling arms a shared flag. Ending an
 * animator while the flag is armed runs the action and disarms it; cancelling or interrupting an
 * animator disarms it without running the action. The instance must be registered both as a fling
 * listener and as a camera-animation lifecycle listener, or the flag is never set or never
 * consumed.
 */
package app.map2;

import android.animation.ValueAnimator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import com.mapbox.maps.plugin.animation.CameraAnimationsLifecycleListener;
import com.mapbox.maps.plugin.animation.CameraAnimatorType;
import com.mapbox.maps.plugin.gestures.OnFlingListener;

/**
 * Invokes a callback once the camera animation started by a fling has ended.
 */
public final class FlingCameraListener implements OnFlingListener, CameraAnimationsLifecycleListener {
    /**
     * Set only by onFling and cleared by each cancel, interrupt or fired end, so at most one
     * action runs per fling.
     */
    public boolean pendingFling;
    public final Function0 onFlingEnded;

    public FlingCameraListener(Function0 flingEndAction) {
        this.onFlingEnded = flingEndAction;
    }

    @Override
    // com.mapbox.maps.plugin.animation.CameraAnimationsLifecycleListener
    public final void onAnimatorCancelling(CameraAnimatorType cameraAnimatorType, ValueAnimator valueAnimator, String str) {
        Intrinsics.checkNotNullParameter(cameraAnimatorType, "type");
        Intrinsics.checkNotNullParameter(valueAnimator, "animator");
        // A cancelled animator disarms the flag, so the action does not run for that fling.
        this.pendingFling = false;
    }

    @Override
    // com.mapbox.maps.plugin.animation.CameraAnimationsLifecycleListener
    public final void onAnimatorEnding(CameraAnimatorType cameraAnimatorType, ValueAnimator valueAnimator, String str) {
        Intrinsics.checkNotNullParameter(cameraAnimatorType, "type");
        Intrinsics.checkNotNullParameter(valueAnimator, "animator");
        // The animator type is not checked, so the first animator of any type to end after a fling
        // runs the action.
        if (this.pendingFling) {
            this.onFlingEnded.invoke();
            this.pendingFling = false;
        }
    }

    @Override
    // com.mapbox.maps.plugin.animation.CameraAnimationsLifecycleListener
    public final void onAnimatorInterrupting(CameraAnimatorType cameraAnimatorType, ValueAnimator valueAnimator, String str, ValueAnimator valueAnimator2, String str2) {
        Intrinsics.checkNotNullParameter(cameraAnimatorType, "type");
        Intrinsics.checkNotNullParameter(valueAnimator, "runningAnimator");
        Intrinsics.checkNotNullParameter(valueAnimator2, "newAnimator");
        // When a new animator replaces the running one, the flag is dropped without running the
        // action.
        this.pendingFling = false;
    }

    @Override
    // com.mapbox.maps.plugin.animation.CameraAnimationsLifecycleListener
    public final void onAnimatorStarting(CameraAnimatorType cameraAnimatorType, ValueAnimator valueAnimator, String str) {
        Intrinsics.checkNotNullParameter(cameraAnimatorType, "type");
        // Starting an animator leaves the flag alone, so a fling armed before the animation began
        // stays armed through it.
        Intrinsics.checkNotNullParameter(valueAnimator, "animator");
    }

    @Override
    // com.mapbox.maps.plugin.gestures.OnFlingListener
    public final void onFling() {
        this.pendingFling = true;
    }
}
