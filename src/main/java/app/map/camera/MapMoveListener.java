/*
 * Turns pan gestures into callbacks. The start of a move invokes the bearingState function and its
 * end invokes the pitchState function, both read from the handler's current MapUiStates.
 */
package app.map.camera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import com.mapbox.android.gestures.MoveGestureDetector;

import com.mapbox.maps.plugin.gestures.OnMoveListener;

public final class MapMoveListener implements OnMoveListener {
    public final MapInteractionHandler owner;

    public MapMoveListener(MapInteractionHandler mapInteractionHandler) {
        this.owner = mapInteractionHandler;
    }

    @Override
    public final boolean onMove(MoveGestureDetector moveGestureDetector) {
        Intrinsics.checkNotNullParameter(moveGestureDetector, "detector");
        // Per-step move events only null-check the detector and return false; nothing is forwarded
        // while the finger moves.
        return false;
    }

    @Override
    public final void onMoveBegin(MoveGestureDetector moveGestureDetector) {
        Intrinsics.checkNotNullParameter(moveGestureDetector, "detector");
        ((Function0) this.owner.listeners.bearingState.getValue()).invoke();
    }

    @Override
    public final void onMoveEnd(MoveGestureDetector moveGestureDetector) {
        Intrinsics.checkNotNullParameter(moveGestureDetector, "detector");
        ((Function0) this.owner.listeners.pitchState.getValue()).invoke();
    }
}
