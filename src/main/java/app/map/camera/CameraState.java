/*
 * Holds the camera's center, padding, zoom and bearing, its pitch and zoom limits, and the visible
 * coordinate bounds, and drives the one MapboxMap that attachMap binds at a time. updateMapCamera,
 * animateAlongPolyline and flyBetween move the camera through CameraMoveHelper only while a map is
 * attached. Each passes animationForwarder along, so animation events update animating and reach
 * animationListeners. CameraChangeListener writes the map's camera back into these fields.
 * Parceling saves the seven constructor values; animating, the listeners and the map are not
 * saved, so a restored instance starts detached.
 */
package app.map.camera;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.camera.CameraMoveHelper;
import app.location.utils.LatLngConversions;
import kotlin.collections.ArraysKt;
import app.map.search.LatLng;
import geo.LatLngBounds;
import geo.LatLngPair;
import markers.AnimationConfig;
import markers.AnimationListener;
import markers.MarkerAnimationConfig;
import markers.Transition;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.mapbox.maps.CameraBoundsOptions;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.CoordinateBounds;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapboxMap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CameraState implements Parcelable {
    /**
     * Reads in the same order writeToParcel writes: center, padding, zoom, bearing, maxPitch,
     * maxZoom, coordinateBounds; changing one order without the other corrupts the restored state.
     */
    public static final Parcelable.Creator<CameraState> CREATOR = new Parcelable.Creator<CameraState>() {
        @Override
        public CameraState createFromParcel(Parcel parcel) {
            return new CameraState(parcel.readParcelable(CameraState.class.getClassLoader()), parcel.readParcelable(CameraState.class.getClassLoader()), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readParcelable(CameraState.class.getClassLoader()));
        }

        @Override
        public CameraState[] newArray(int size) {
            return new CameraState[size];
        }
    };
    /**
     * True while a camera animation runs, as set by animationForwarder; CameraChangeListener does
     * not report changes while it is set.
     */
    public boolean animating;
    public final CameraAnimatorListener animationForwarder;
    /**
     * Copy-on-write, so listeners added or removed during a callback do not disturb the
     * forwarder's loop already in progress.
     */
    public final CopyOnWriteArrayList<AnimationListener> animationListeners;
    public double bearing;
    public LatLngPair coordinateBounds;
    public LatLng center;
    /**
     * Null while detached; every camera move and calculateBounds checks it and then does nothing
     * or returns null.
     */
    public MapboxMap mapboxMap;
    /**
     * Applied, together with maxZoom, as the map's camera bounds each time a map is attached.
     */
    public final double maxPitch;
    public final double maxZoom;
    public LatLngBounds padding;
    public double zoom;

    public CameraState(LatLng latLng, LatLngBounds latLngBounds, double d, double d2, double d3, double d4, LatLngPair latLngPair) {
        Intrinsics.checkNotNullParameter(latLng, "center");
        Intrinsics.checkNotNullParameter(latLngBounds, "padding");
        Intrinsics.checkNotNullParameter(latLngPair, "coordinateBounds");

        this.center = latLng;
        this.padding = latLngBounds;
        this.zoom = d;
        this.bearing = d2;
        this.maxPitch = d3;
        this.maxZoom = d4;
        this.coordinateBounds = latLngPair;
        this.animationListeners = new CopyOnWriteArrayList<>();
        this.animationForwarder = new CameraAnimatorListener(this);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    // Each set bit of i drops the matching argument in favour of its default.
    public static void updateMapCamera(CameraState cameraState, LatLng latLng, LatLngBounds latLngBounds, Double d, Double d2, AnimationConfig animationConfig, int i) {
        // Bits 1, 2, 4 and 8 null the center, padding, zoom and bearing, and bit 16 swaps the
        // animation for Transition.ENTER. attachMap passes 16 with a null animation, so its stored
        // values are kept and ENTER is used.
        if ((i & 1) != 0) {
            latLng = null;
        }
        if ((i & 2) != 0) {
            latLngBounds = null;
        }
        if ((i & 4) != 0) {
            d = null;
        }
        if ((i & 8) != 0) {
            d2 = null;
        }
        Double d3 = d2;
        if ((i & 16) != 0) {
            animationConfig = Transition.ENTER;
        }
        Intrinsics.checkNotNullParameter(animationConfig, "animation");
        MapboxMap mapboxMap = cameraState.mapboxMap;
        // With no map attached the call is dropped, and the requested values are not stored in
        // this state either.
        if (mapboxMap != null) {
            CameraMoveHelper.moveCameraToCenter(mapboxMap, latLng, latLngBounds, d, d3, null, animationConfig, cameraState.animationForwarder);
        }
    }

    public static void animateAlongPolyline(CameraState cameraState, String str, LatLngBounds latLngBounds, MarkerAnimationConfig markerAnimationConfig) {
        Intrinsics.checkNotNullParameter(str, "geometryPolyline6");
        CameraState state = cameraState;
        MapboxMap mapboxMap = state.mapboxMap;
        if (mapboxMap != null) {
            CameraAnimatorListener cameraAnimatorListener = cameraState.animationForwarder;
            // Decodes the string as an encoded polyline at precision 6 into points, which become
            // one LineString for the camera to fit within the given padding.
            List<Point> decode = PolylineUtils.decode(str, 6);
            Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
            LineString fromLngLats = LineString.fromLngLats(decode);
            Intrinsics.checkNotNull(fromLngLats);
            CameraMoveHelper.moveCameraToGeometry(mapboxMap, fromLngLats, latLngBounds, null, markerAnimationConfig, cameraAnimatorListener);
        }
    }

    /**
     * Asks the map which coordinates a camera at this center and zoom, with optional padding,
     * would show, and returns them as a southwest-then-northeast pair. Returns null when no map is
     * attached, and never touches the fields.
     */
    public final LatLngPair calculateBounds(LatLng latLng, double d, LatLngBounds latLngBounds) {
        Intrinsics.checkNotNullParameter(latLng, "center");
        MapboxMap mapboxMap = this.mapboxMap;
        if (mapboxMap != null) {
            CameraOptions.Builder builder = new CameraOptions.Builder();
            builder.center(LatLngConversions.toMapboxPoint(latLng));
            builder.zoom(d);
            if (latLngBounds != null) {
                builder.padding(new EdgeInsets(latLngBounds.top, latLngBounds.left, latLngBounds.bottom, latLngBounds.right));
            }
            CameraOptions options = builder.build();
            Intrinsics.checkNotNullExpressionValue(options, "Builder().apply(block).build()");
            CoordinateBounds coordinateBoundsForCamera = mapboxMap.coordinateBoundsForCamera(options);
            Point southwest = coordinateBoundsForCamera.getSouthwest();
            Intrinsics.checkNotNullExpressionValue(southwest, "getSouthwest(...)");
            LatLng latLng2 = LatLngConversions.toLatLng(southwest);
            Point northeast = coordinateBoundsForCamera.getNortheast();
            Intrinsics.checkNotNullExpressionValue(northeast, "getNortheast(...)");
            return new LatLngPair(latLng2, LatLngConversions.toLatLng(northeast));
        }
        return null;
    }

    public final void attachMap(MapboxMap mapboxMap) {
        MapboxMap mapboxMap2 = this.mapboxMap;
        // Attaching while detached or detaching while attached proceeds. Null onto null is a
        // no-op, and any map onto an attached state throws, including the same map again.
        if (mapboxMap2 == null && mapboxMap == null) {
            return;
        }
        if (mapboxMap2 != null && mapboxMap != null) {
            throw new IllegalStateException("CameraState may only be associated with one MapboxMap at a time".toString());
        }
        this.mapboxMap = mapboxMap;
        if (mapboxMap != null) {
            CameraBoundsOptions build = new CameraBoundsOptions.Builder().maxPitch(this.maxPitch).maxZoom(this.maxZoom).build();
            Intrinsics.checkNotNullExpressionValue(build, "build(...)");
            mapboxMap.setBounds(build);
        }
        // Pushes the stored camera onto the newly attached map; after a detach, mapboxMap is
        // already null, so this does nothing.
        updateMapCamera(this, this.center, this.padding, this.zoom, this.bearing, null, 16);
    }

    /**
     * Fits the camera to the straight segment between the two points. It uses the same geometry
     * path as animateAlongPolyline, but passes d through.
     */
    public final void flyBetween(LatLng latLng, LatLng latLng2, LatLngBounds latLngBounds, Double d, AnimationConfig animationConfig) {
        Intrinsics.checkNotNullParameter(latLng, "firstLatLng");
        Intrinsics.checkNotNullParameter(latLng2, "secondLatLng");
        Intrinsics.checkNotNullParameter(animationConfig, "animation");
        MapboxMap map = this.mapboxMap;
        if (map != null) {
            CameraAnimatorListener cameraAnimatorListener = this.animationForwarder;
            LineString fromLngLats = LineString.fromLngLats(ArraysKt.toList(new Point[]{LatLngConversions.toMapboxPoint(latLng), LatLngConversions.toMapboxPoint(latLng2)}));
            Intrinsics.checkNotNull(fromLngLats);
            CameraMoveHelper.moveCameraToGeometry(map, fromLngLats, latLngBounds, d, animationConfig, cameraAnimatorListener);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.center, i);
        parcel.writeParcelable(this.padding, i);
        parcel.writeDouble(this.zoom);
        parcel.writeDouble(this.bearing);
        parcel.writeDouble(this.maxPitch);
        parcel.writeDouble(this.maxZoom);
        parcel.writeParcelable(this.coordinateBounds, i);
    }

    // Each set bit of i replaces the matching argument with its default.
    public CameraState(LatLng latLng, double d, int i) {
        // Bearing is always 0.0 and bit 8 has no effect. Bits 16, 32 and 64 give maxPitch 45,
        // maxZoom 18 and full-range bounds, and otherwise 0.0, 0.0 and null. For example, i =
        // 2|16|32|64 = 114 keeps the given center and zoom and uses zero padding.
        this((i & 1) != 0 ? new LatLng(0.0, 0.0) : latLng, (i & 2) != 0 ? new LatLngBounds(0.0, 0.0, 0.0, 0.0) : null, (i & 4) != 0 ? 0.0 : d, 0.0, (i & 16) != 0 ? 45.0 : 0.0, (i & 32) != 0 ? 18.0 : 0.0, (i & 64) != 0 ? new LatLngPair(new LatLng(90.0, 180.0), new LatLng(-90.0, -180.0)) : null);
    }
}
