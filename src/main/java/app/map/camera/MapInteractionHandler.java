/*
 * Binds one MapboxMap's camera, load events and gestures to a CameraState and to the callbacks
 * held in a MapUiStates. As a MapComponent with null priority, it is attached and detached by
 * MapComponentList. attachToMap ties the CameraState to the map and registers camera-change,
 * style-loaded and map-loaded listeners, and detachFromMap undoes both. bindGestures and
 * unbindGestures add and remove the click, long-click, scale, move and fling listeners. The
 * listener objects are built once in the constructor, so the instances removed are the same ones
 * that were added.
 */
package app.map.camera;

import kotlin.jvm.internal.Intrinsics;
import app.cluster.MapClickHandler;
import app.map2.FlingCameraListener;
import app.map2.PluginListenerRegistrar;
import datastore.FlingEndTask;

import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.plugin.delegates.MapPluginExtensionsDelegate;
import com.mapbox.maps.plugin.gestures.GesturesUtils;

import java.util.Locale;

public final class MapInteractionHandler implements MapComponent {
    /**
     * Not final; CameraChangeListener reads this field on each camera change, not a copy taken at
     * construction.
     */
    public CameraState cameraState;
    public final CameraStateMirror cameraChangeListener;
    public final MapClickHandler clickListener;
    public final MapLoadedListener mapLoadedListener;
    /**
     * Set by MapLoadedListener once the map finishes loading; camera changes reach zoomState only
     * after that.
     */
    public boolean mapLoaded;
    public final MapboxMap mapboxMap;
    public final FlingCameraListener flingListener;
    public final Locale localeLabels;
    public final MapMoveListener moveListener;
    public final MapScaleListener scaleListener;
    public final MapLongClickListener longClickListener;
    /**
     * Callbacks read the current value of each state when an event arrives, so replacing this
     * object or its states' values changes behaviour without re-registering any listener.
     */
    public MapUiStates listeners;
    public final StyleLoadedListener styleLoadedListener;

    public MapInteractionHandler(MapView mapView, CameraState cameraState, Locale localizeLabels, MapUiStates listeners) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        Intrinsics.checkNotNullParameter(cameraState, "cameraState");
        Intrinsics.checkNotNullParameter(localizeLabels, "localizeLabels");
        Intrinsics.checkNotNullParameter(listeners, "listeners");
        this.localeLabels = localizeLabels;
        this.listeners = listeners;
        // The map is taken from the view once, and every listener is registered on this instance.
        this.mapboxMap = mapView.getMapboxMap();
        this.cameraState = cameraState;
        this.cameraChangeListener = new CameraStateMirror(this, cameraState);
        this.styleLoadedListener = new StyleLoadedListener(this);
        this.mapLoadedListener = new MapLoadedListener(this);
        this.clickListener = new MapClickHandler(2, this);
        this.longClickListener = new MapLongClickListener(this);
        this.scaleListener = new MapScaleListener(this);
        this.moveListener = new MapMoveListener(this);
        this.flingListener = new FlingCameraListener(new FlingEndTask(this));
    }

    @Override
    public final void unbindGestures() {
        MapboxMap mapboxMap = this.mapboxMap;
        GesturesUtils.removeOnMapClickListener(mapboxMap, this.clickListener);
        GesturesUtils.removeOnMapLongClickListener(mapboxMap, this.longClickListener);
        GesturesUtils.removeOnScaleListener(mapboxMap, this.scaleListener);
        GesturesUtils.removeOnMoveListener(mapboxMap, this.moveListener);
        MapPluginExtensionsDelegate mapPluginExtensionsDelegate = (MapPluginExtensionsDelegate) mapboxMap;
        FlingCameraListener flingCameraListener = this.flingListener;
        Intrinsics.checkNotNullParameter(mapPluginExtensionsDelegate, "<this>");
        Intrinsics.checkNotNullParameter(flingCameraListener, "onRealFlingListener");
        // The fling listener reaches both the gestures and camera-animations plugins through
        // PluginListenerRegistrar, with values 2 and 3 here against 0 and 1 in bindGestures.
        mapPluginExtensionsDelegate.gesturesPlugin(new PluginListenerRegistrar(flingCameraListener, 2));
        mapPluginExtensionsDelegate.cameraAnimationsPlugin(new PluginListenerRegistrar(flingCameraListener, 3));
    }

    @Override
    public final Integer getPriority() {
        // Null priority sorts first in MapComponentList, and inserting this component re-attaches
        // every component that has a priority.
        return null;
    }

    @Override
    public final void attachToMap() {
        // attachMap throws if the CameraState is already tied to a map, so the state must first be
        // detached from any earlier map. It also pushes the stored camera onto this map.
        this.cameraState.attachMap(this.mapboxMap);
        MapboxMap mapboxMap = this.mapboxMap;
        mapboxMap.addOnCameraChangeListener(this.cameraChangeListener);
        mapboxMap.addOnStyleLoadedListener(this.styleLoadedListener);
        mapboxMap.addOnMapLoadedListener(this.mapLoadedListener);
    }

    @Override
    public final void bindGestures() {
        MapboxMap mapboxMap = this.mapboxMap;
        GesturesUtils.addOnMapClickListener(mapboxMap, this.clickListener);
        GesturesUtils.addOnMapLongClickListener(mapboxMap, this.longClickListener);
        GesturesUtils.addOnScaleListener(mapboxMap, this.scaleListener);
        GesturesUtils.addOnMoveListener(mapboxMap, this.moveListener);
        MapPluginExtensionsDelegate mapPluginExtensionsDelegate = (MapPluginExtensionsDelegate) mapboxMap;
        FlingCameraListener flingCameraListener = this.flingListener;
        Intrinsics.checkNotNullParameter(mapPluginExtensionsDelegate, "<this>");
        Intrinsics.checkNotNullParameter(flingCameraListener, "onRealFlingListener");
        mapPluginExtensionsDelegate.gesturesPlugin(new PluginListenerRegistrar(flingCameraListener, 0));
        mapPluginExtensionsDelegate.cameraAnimationsPlugin(new PluginListenerRegistrar(flingCameraListener, 1));
    }

    @Override
    public final void detachFromMap() {
        // Detaching the state first makes later camera moves through it no-ops.
        this.cameraState.attachMap(null);
        MapboxMap mapboxMap = this.mapboxMap;
        mapboxMap.removeOnStyleLoadedListener(this.styleLoadedListener);
        mapboxMap.removeOnCameraChangeListener(this.cameraChangeListener);
        mapboxMap.removeOnMapLoadedListener(this.mapLoadedListener);
    }
}
