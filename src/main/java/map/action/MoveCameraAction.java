/*
 * Map action that moves the state's camera to a centre and zoom. toModel calls
 * CameraState.updateMapCamera on the existing camera object and then returns a copy that keeps
 * every field. equals and hashCode use both the centre and the zoom.
 */
package map.action;

import kotlin.jvm.internal.Intrinsics;
import app.explore2.ResultMapper;
import app.map.camera.CameraState;
import app.map.search.MapState;
import app.map.search.LatLng;
import markers.MarkerAnimationConfig;

public final class MoveCameraAction implements ResultMapper {
    public final LatLng center;
    public final double zoom;

    public MoveCameraAction(LatLng latLng, double zoom) {
        Intrinsics.checkNotNullParameter(latLng, "center");
        this.center = latLng;
        this.zoom = zoom;
    }

    @Override
    public final String toText(Object obj) {
        MapState mapState = (MapState) obj;
        Intrinsics.checkNotNullParameter(mapState, "state");
        return "";
    }

    @Override
    public final MapState toModel(Object obj) {
        MapState mapState = (MapState) obj;
        Intrinsics.checkNotNullParameter(mapState, "state");
        CameraState cameraState = mapState.camera;
        Intrinsics.checkNotNullParameter(cameraState, "<this>");
        LatLng latLng = this.center;
        Intrinsics.checkNotNullParameter(latLng, "center");
        // The return value is ignored, so any effect of this call reaches the result only through
        // the camera object that the state already holds.
        CameraState.updateMapCamera(cameraState, latLng, null, this.zoom, null, new MarkerAnimationConfig(), 10);
        // Mask 4095 has all twelve low bits set, so none of the passed values replaces a field and
        // every field keeps its current value.
        return MapState.copy(mapState, false, null, null, null, null, null, false, null, null, null, false, 4095);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveCameraAction)) {
            return false;
        }
        MoveCameraAction moveCameraAction = (MoveCameraAction) obj;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        if (!Intrinsics.areEqual(this.center, moveCameraAction.center) || Double.compare(this.zoom, moveCameraAction.zoom) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a centre hashing to 2 gives 62, and Double.hashCode of the zoom is then
        // added to it.
        int hashCode = this.center.hashCode() * 31;
        double zoom = this.zoom;
        return Double.hashCode(zoom) + hashCode;
    }

    @Override
    public final String toString() {
        return "MoveCameraAction(center=" + this.center + ", zoom=" + this.zoom + ")";
    }
}
