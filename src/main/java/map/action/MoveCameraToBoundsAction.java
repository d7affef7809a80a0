/*
 * Map action that flies the state's camera between the two points of a LatLngPair. toModel calls
 * flyBetween on the existing camera with the pair's first and second points. It then returns a
 * copy in which mask 4095 keeps every field, since all twelve bits are set.
 */
package map.action;

import kotlin.jvm.internal.Intrinsics;
import app.explore2.ResultMapper;
import app.map.camera.CameraState;
import app.map.search.MapState;
import geo.LatLngPair;
import markers.MarkerAnimationConfig;

public final class MoveCameraToBoundsAction implements ResultMapper {
    public final LatLngPair bounds;

    /**
     * The pair is stored without a null check. A null bounds is rejected later by toModel's
     * boundingBox check.
     */
    public MoveCameraToBoundsAction(LatLngPair latLngPair) {
        this.bounds = latLngPair;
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
        LatLngPair latLngPair = this.bounds;
        Intrinsics.checkNotNullParameter(latLngPair, "boundingBox");
        // The two nulls and a fresh MarkerAnimationConfig are passed on every call, and the result
        // of flyBetween is not used.
        cameraState.flyBetween(latLngPair.first, latLngPair.second, null, null, new MarkerAnimationConfig());
        return MapState.copy(mapState, false, null, null, null, null, null, false, null, null, null, false, 4095);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveCameraToBoundsAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bounds, ((MoveCameraToBoundsAction) obj).bounds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.bounds.hashCode();
    }

    @Override
    public final String toString() {
        return "MoveCameraToBoundsAction(bounds=" + this.bounds + ")";
    }
}
