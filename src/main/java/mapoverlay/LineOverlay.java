/*
 * Draws a polyline on a Mapbox map as a GeoJSON source plus a line layer in the current style,
 * both named from the given id. attachToMap adds the source first and then the layer that reads
 * from it; detachFromMap removes the layer before its source. Both do nothing when the map has no
 * style. getLineLayer fetches the layer back by id, logs an error and returns null when it is
 * absent or not a line layer. The gesture hooks are empty and the priority is null.
 */
package mapoverlay;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callbacks.CallbackAdapter;

import app.map.camera.MapComponent;

import collections.PhotoUriList;

import com.mapbox.maps.MapboxLogger;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.layers.Layer;
import com.mapbox.maps.extension.style.layers.LayerUtils;
import com.mapbox.maps.extension.style.layers.generated.LineLayer;
import com.mapbox.maps.extension.style.layers.generated.LineLayerKt;
import com.mapbox.maps.extension.style.sources.SourceUtils;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSourceKt;

import java.util.List;

public final class LineOverlay implements MapComponent {
    public final List latLngs;
    public final String layerId;
    public final List secondaryPoints;
    public final String sourceId;

    public final long timestamp;
    public final MapboxMap mapboxMap;
    public final double lineWidth;
    public final double lineAlpha;

    /**
     * Only the map, id and latLngs are null-checked; secondaryPoints may be null. lineWidth,
     * lineAlpha and timestamp are stored as given.
     */
    public LineOverlay(MapboxMap mapboxMap,
                         String id,
                         PhotoUriList latLngs,
                         double lineWidth,
                         long timestamp,
                         PhotoUriList secondaryPoints,
                         double lineAlpha) {
        Intrinsics.checkNotNullParameter(mapboxMap, "mapbox");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(latLngs, "latLngs");

        this.mapboxMap = mapboxMap;
        this.latLngs = latLngs;
        this.lineWidth = lineWidth;
        this.timestamp = timestamp;
        this.secondaryPoints = secondaryPoints;
        this.lineAlpha = lineAlpha;

        // For example, id "a" gives "line_source_id_a" and "line_layer_id_a", so two overlays
        // built with the same id get the same source and layer ids.
        this.sourceId = "line_source_id_" + id;
        this.layerId = "line_layer_id_" + id;
    }

    @Override
    public void unbindGestures() {
    }

    @Override
    public Integer getPriority() {
        return null;
    }

    @Override
    public void attachToMap() {
        Style style = this.mapboxMap.getStyle();
        if (style != null) {
            // The source initializer receives this overlay so it can read the stored point lists.
            SourceInitializer sourceInitializer = new SourceInitializer(this);
            SourceUtils.addSource(style, GeoJsonSourceKt.geoJsonSource(this.sourceId, sourceInitializer));
            CallbackAdapter layerInitializer = new CallbackAdapter(19, this);
            // The layer names sourceId, which is why the source is added on the line before.
            LayerUtils.addLayer(style, LineLayerKt.lineLayer(this.layerId, this.sourceId, layerInitializer));
        }
    }

    @Override
    public void bindGestures() {
    }

    @Override
    public void detachFromMap() {
        Style style = this.mapboxMap.getStyle();
        if (style != null) {
            // The layer goes first, so the source is no longer referenced by any layer of this
            // overlay when it is removed.
            style.removeStyleLayer(this.layerId);
            style.removeStyleSource(this.sourceId);
        }
    }

    public final LineLayer getLineLayer() {
        Style style = this.mapboxMap.getStyle();
        LineLayer layer = null;
        if (style != null) {
            String layerId = this.layerId;
            Layer layer2 = LayerUtils.getLayer(style, layerId);
            // A missing layer and a layer of another type both end here as null, are logged, and
            // make the method return null.
            LineLayer lineLayer = (LineLayer) (layer2 instanceof LineLayer ? layer2 : null);
            if (lineLayer == null) {
                MapboxLogger.logE("Mbgl-LayerUtils", "Given layerId = " + layerId + " is not requested type in Layer");
            } else {
                layer = lineLayer;
            }
        }
        return layer;
    }
}
