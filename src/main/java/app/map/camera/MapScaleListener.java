/*
 * Turns pinch-zoom gestures into callbacks. Begin invokes bearingState and end invokes pitchState,
 * the same pair MapMoveListener uses, and every scale step invokes gesturesState.
 */
package app.map.camera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import com.mapbox.android.gestures.StandardScaleGestureDetector;

import com.mapbox.maps.plugin.gestures.OnScaleListener;

public final class MapScaleListener implements OnScaleListener {
    /**
     * Callbacks are looked up through this handler's listeners on each event, not cached.
     */
    public final MapInteractionHandler owner;

    public MapScaleListener(MapInteractionHandler mapInteractionHandler) {
        this.owner = mapInteractionHandler;
    }

    @Override
    public final void onScale(StandardScaleGestureDetector scaleGestureDetector) {
        // Called repeatedly during a pinch, so the gesturesState function runs many times per
        // gesture.
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
        ((Function0) this.owner.listeners.gesturesState.getValue()).invoke();
    }

    @Override
    public final void onScaleBegin(StandardScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
        ((Function0) this.owner.listeners.bearingState.getValue()).invoke();
    }

    @Override
    public final void onScaleEnd(StandardScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
        ((Function0) this.owner.listeners.pitchState.getValue()).invoke();
    }
}
