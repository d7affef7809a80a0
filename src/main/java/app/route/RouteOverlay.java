/*
 * Draws a route on a Mapbox map as a GeoJSON line, with a casing layer, a base line layer above it
 * and, when an icon is given, a symbol layer on top, and can remove them again. The constructor
 * derives every style source, layer and image id from the caller's id. attachToMap moves the
 * camera first, then adds the source before the layers that read it, and detachFromMap deletes the
 * same ids. The layer config objects receive this overlay, so they can read its public fields.
 */
package app.route;
import kotlin.jvm.internal.Intrinsics;


import android.graphics.Bitmap;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.layers.LayerUtils;
import com.mapbox.maps.extension.style.layers.generated.LineLayerKt;
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerKt;
import com.mapbox.maps.extension.style.sources.SourceUtils;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSourceKt;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.camera.CameraMoveHelper;
import app.map.camera.MapComponent;
import geo.LatLngBounds;
import markers.AnimationConfig;

public final class RouteOverlay implements MapComponent {

    public final MapboxMap mapbox;
    public final String baseLayerId;
    public final String casingLayerId;
    public final String symbolLayerId;
    public final String sourceId;
    public final String symbolSourceId;
    public final List<Point> points;
    public final double iconOffsetX;
    public final double iconOffsetY;
    public final Bitmap markerIcon;
    public final double bearing;
    public final long durationMillis;
    public final AnimationConfig cameraAnimation;
    public final LatLngBounds animationOptions;
    public final double tilt;
    public final double paddingAll;
    public final long delayMillis;
    public final double padding;

    /**
     * Only mapbox, id, listPoint and cameraAnimation are null-checked, so animationOptions and
     * markerIcon may be null. Each id is a fixed prefix plus id: id "a" gives source
     * route_source_id_a and base layer route_base_layer_id_a. Overlays with different ids can
     * therefore share one style.
     */
    public RouteOverlay(MapboxMap mapbox, String id, List<Point> listPoint, long durationMillis, double paddingAll,
                        double tilt, long delayMillis, double padding, double bearing, AnimationConfig cameraAnimation,
                        LatLngBounds animationOptions, Bitmap markerIcon, double iconOffsetX, double iconOffsetY) {
        Intrinsics.checkNotNullParameter(mapbox, "mapbox");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(listPoint, "listPoint");
        Intrinsics.checkNotNullParameter(cameraAnimation, "cameraAnimation");
        this.mapbox = mapbox;
        this.points = listPoint;
        this.durationMillis = durationMillis;
        this.paddingAll = paddingAll;
        this.tilt = tilt;
        this.delayMillis = delayMillis;
        this.padding = padding;
        this.bearing = bearing;
        this.cameraAnimation = cameraAnimation;
        this.animationOptions = animationOptions;
        this.markerIcon = markerIcon;
        this.iconOffsetX = iconOffsetX;
        this.iconOffsetY = iconOffsetY;
        this.sourceId = "route_source_id_" + id;
        this.baseLayerId = "route_base_layer_id_" + id;
        this.casingLayerId = "route_casing_layer_id_" + id;
        this.symbolSourceId = "route_symbol_source_id_" + id;
        this.symbolLayerId = "route_symbol_layer_id_" + id;
    }

    @Override
    public void bindGestures() {
        //do nothing
    }

    @Override
    public void unbindGestures() {
        //do nothing
    }

    @Override
    public void attachToMap() {
        // The line is built before the camera branch because the multi-point case frames it and
        // the same line later becomes the source data.
        LineString lineString = LineString.fromLngLats(points);
        // A single point cannot be framed as a line, so the camera centres on it at a fixed zoom
        // of 14. Every other count, including zero, takes the line-fitting branch.
        if (points.size() == 1) {
            Point point = CollectionsKt.first(points);
            CameraMoveHelper.moveCameraToCenter(mapbox, app.location.utils.LatLngConversions.toLatLng(point), null, 14.0, null, null, cameraAnimation, null);
        } else {
            Intrinsics.checkNotNullExpressionValue(lineString, "fromLngLats(...)");
            CameraMoveHelper.moveCameraToLine(mapbox, lineString, animationOptions, cameraAnimation);
        }
        // With no style the method returns after the camera move, so nothing is drawn.
        Style style = mapbox.getStyle();
        if (style == null) {
            return;
        }
        RouteSourceConfig jsonSourceConfig = new RouteSourceConfig(lineString);
        SourceUtils.addSource(style, GeoJsonSourceKt.geoJsonSource(sourceId, jsonSourceConfig));
        // The casing layer is added first so that the base layer can be placed above it by id.
        // Variant 0 configures the casing layer and variant 1 the base layer.
        LineLayerConfig layerConfig = new LineLayerConfig(this, 0);
        LayerUtils.addLayer(style, LineLayerKt.lineLayer(casingLayerId, sourceId, layerConfig));
        LineLayerConfig baseLayerConfig = new LineLayerConfig(this, 1);
        LayerUtils.addLayerAbove(style, LineLayerKt.lineLayer(baseLayerId, sourceId, baseLayerConfig), casingLayerId);
        // Without an icon the route is drawn as the two line layers only.
        if (markerIcon == null) {
            return;
        }
        final double iconOffsetX = this.iconOffsetX;
        final double iconOffsetY = this.iconOffsetY;
        // The bitmap is registered as a style image under symbolSourceId. The symbol layer reads
        // the line source sourceId and sits above the base layer.
        style.addImage(symbolSourceId, markerIcon);
        SymbolLayerConfig symbolLayerConfig = new SymbolLayerConfig(this, iconOffsetX, iconOffsetY);
        LayerUtils.addLayerAbove(style, SymbolLayerKt.symbolLayer(symbolLayerId, sourceId, symbolLayerConfig), baseLayerId);
    }

    @Override
    public void detachFromMap() {
        // Layers are removed before the source they read from, and the icon image is removed last.
        // If no style is loaded, nothing is removed.
        final Style style = mapbox.getStyle();
        if (style != null) {
            style.removeStyleLayer(baseLayerId);
            style.removeStyleLayer(casingLayerId);
            style.removeStyleLayer(symbolLayerId);
            style.removeStyleSource(sourceId);
            style.removeStyleImage(symbolSourceId);
        }
    }

    /**
     * Returns null, so this component states no priority.
     */
    @Override
    public Integer getPriority() {
        return null;
    }
}
