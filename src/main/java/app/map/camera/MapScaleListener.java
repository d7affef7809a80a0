package app.map.camera;

import kotlin.jvm.internal.Intrinsics;
import callbacks.Callback0;
import gestures.ScaleDetector;

import com.mapbox.maps.plugin.gestures.OnScaleListener;

public final class MapScaleListener implements OnScaleListener {
    public final MapInteractionHandler owner;

    public MapScaleListener(MapInteractionHandler mapInteractionHandler) {
        this.owner = mapInteractionHandler;
    }

    /**
     * Fires on every scale step, not only at the start or end.
     */
    @Override
    public final void onScale(ScaleDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
        ((Callback0) this.owner.listeners.gesturesState.getValue()).invoke();
    }

    @Override
    public final void onScaleBegin(ScaleDetector scaleGestureDetector) {
        // Same callback as a move begin.
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
        ((Callback0) this.owner.listeners.bearingState.getValue()).invoke();
    }

    @Override
    public final void onScaleEnd(ScaleDetector scaleGestureDetector) {
        // Same callback as a move end.
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
        ((Callback0) this.owner.listeners.pitchState.getValue()).invoke();
    }
}
