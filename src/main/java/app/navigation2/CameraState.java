/*
 * Observable camera state: the current CompassMode, a pending target mode that starts as null, and
 * the zoom level. Each is a MutableState with neverEqualPolicy, so a write always notifies
 * readers. cameraState is a derived State built by ViewUtils.derivedStateFrom from a
 * ProgressValueGetter holding this object.
 */
package app.navigation2;
import kotlin.jvm.internal.Intrinsics;

import app.logging.ViewUtils;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class CameraState {
    public final MutableState<CompassMode> cameraValue;
    public final MutableState<CompassMode> pendingTarget;
    public final State<Double> cameraState;

    public final MutableState<Double> zoom;

    public CameraState(CompassMode initialCameraValue, double zoomLevel) {
        Intrinsics.checkNotNullParameter((Object) initialCameraValue, "initialCameraValue");
        this.pendingTarget = ViewUtils.createMutableState(null, SnapshotStateKt.neverEqualPolicy());
        this.cameraValue = ViewUtils.createMutableState(initialCameraValue, SnapshotStateKt.neverEqualPolicy());
        this.zoom = ViewUtils.createMutableState(zoomLevel, SnapshotStateKt.neverEqualPolicy());
        // Created last, after every state that the getter is given access to has been assigned.
        this.cameraState = ViewUtils.derivedStateFrom(new ProgressValueGetter(1, this));
    }

    public final CompassMode getCameraValue() {
        return (CompassMode) this.cameraValue.getValue();
    }
}
