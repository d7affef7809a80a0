/*
 * Copies the Mapbox camera into a MapInteractionHandler's CameraState on each camera change: the
 * center as LatLng, the padding, zoom and bearing, then the coordinate bounds computed from them.
 * Once the map has loaded and the captured CameraState is not animating, the updated state goes to
 * the zoom-state listener. The handler and the captured state arrive as plain Object fields and
 * are cast on every call.
 */
package app.map.camera;

import kotlin.jvm.internal.Intrinsics;
import app.location.utils.LatLngConversions;
import kotlin.jvm.functions.Function1;
import app.map.search.LatLng;
import geo.LatLngBounds;
import geo.LatLngPair;

import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData;
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener;

/**
 * The app role of CameraChangeListener (its kind 0; the other kind is the map SDK's own listener):
 * mirrors the map camera into the handler's CameraState and reports user-driven changes.
 */
public final class CameraStateMirror implements OnCameraChangeListener {
    /**
     * Typed Object and not checked in the constructor; a value of another type fails with a
     * ClassCastException at the first camera change.
     */
    public final Object extra;
    public final Object target;

    public CameraStateMirror(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onCameraChanged(CameraChangedEventData cameraChangedEventData) {
        Object extra = this.extra;
        Object target = this.target;
        MapInteractionHandler handler = (MapInteractionHandler) target;
        CameraState state = (CameraState) extra;
        Intrinsics.checkNotNullParameter(handler, "this$0");
        Intrinsics.checkNotNullParameter(state, "$cameraState");
        Intrinsics.checkNotNullParameter(cameraChangedEventData, "it");
        CameraState cameraState = handler.cameraState;
        MapboxMap mapboxMap = handler.mapboxMap;
        // Values are read from the map's current camera state; the event data is only checked for
        // null.
        Point center = mapboxMap.getCameraState().getCenter();
        Intrinsics.checkNotNullExpressionValue(center, "getCenter(...)");
        LatLng latLng = LatLngConversions.toLatLng(center);
        cameraState.getClass();
        cameraState.center = latLng;
        handler.cameraState.padding = new LatLngBounds(mapboxMap.getCameraState().getPadding().getLeft(), mapboxMap.getCameraState().getPadding().getTop(), mapboxMap.getCameraState().getPadding().getRight(), mapboxMap.getCameraState().getPadding().getBottom());
        handler.cameraState.zoom = mapboxMap.getCameraState().getZoom();
        handler.cameraState.bearing = mapboxMap.getCameraState().getBearing();
        CameraState state3 = handler.cameraState;
        // Computed from the fields just written, so the center, zoom and padding must be set
        // before this call.
        LatLngPair calculateBounds = state3.calculateBounds(state3.center, state3.zoom, state3.padding);
        if (calculateBounds == null) {
            // With no computed bounds, the pair spans the whole world: from latitude 90, longitude
            // 180 to latitude -90, longitude -180.
            calculateBounds = new LatLngPair(new LatLng(90.0, 180.0), new LatLng(-90.0, -180.0));
        }
        // Stored before the listener runs, so the listener reads bounds that match the new center
        // and zoom.
        state3.coordinateBounds = calculateBounds;
        // Report only user-driven changes once the map has loaded.
        if (handler.mapLoaded && !state.animating) {
            ((Function1) handler.listeners.zoomState.getValue()).invoke(handler.cameraState);
        }
    }
}
