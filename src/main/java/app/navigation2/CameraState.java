package app.navigation2;
import kotlin.jvm.internal.Intrinsics;

import app.logging.ViewUtils;
import compose.lambdas.MutableState;
import compose.lambdas.SnapshotPolicy;
import compose.lambdas.State;

/**
 * Compose state for the map camera. NEVER_EQUAL makes every write notify readers, even when the
 * same mode or zoom is set again.
 */
public final class CameraState {
    public final MutableState cameraValue;
    public final MutableState pendingTarget;
    public final State cameraState;

    public final MutableState zoom;

    public CameraState(CompassMode initialCameraValue, double zoomLevel) {
        Intrinsics.checkNotNullParameter((Object) initialCameraValue, "initialCameraValue");
        this.pendingTarget = ViewUtils.createMutableState(null, SnapshotPolicy.NEVER_EQUAL);
        this.cameraValue = ViewUtils.createMutableState(initialCameraValue, SnapshotPolicy.NEVER_EQUAL);
        this.zoom = ViewUtils.createMutableState(zoomLevel, SnapshotPolicy.NEVER_EQUAL);
        // This derived state reads the fields above, so they must be created first.
        this.cameraState = ViewUtils.derivedStateFrom(new ProgressValueGetter(this, 1));
    }

    public final CompassMode getCameraValue() {
        return (CompassMode) this.cameraValue.getValue();
    }
}
