/*
 * Shows a text callout on a Mapbox map as a symbol layer. attachToMap inflates the callout layout,
 * sets its text, renders it into a bitmap registered as a style image, then adds a GeoJSON source
 * and a symbol layer that draws that image. detachFromMap removes the layer, source and image by
 * the same names built in the constructor. Both skip all work when getStyle returns null, and the
 * gesture hooks do nothing.
 */
package map;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.map.camera.MapComponent;

import com.torrodex.quechuafinder.R;
import com.mapbox.maps.MapView;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.layers.LayerUtils;
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerKt;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;
import com.mapbox.maps.extension.style.sources.SourceUtils;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSourceKt;

import app.map.search.LatLng;

import kotlin.Unit;

public final class MapCallout implements MapComponent {

    public final MapView mapView;
    public final String sourceId;
    public final String layerId;
    public final String imageId;
    public final String text;
    public final LatLng latLng;
    public final double anchorOffset;

    public final FrameLayout container;

    public MapCallout(MapView mapView, String id, String text, LatLng latLng, double anchorOffset) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(latLng, "latLng");

        this.mapView = mapView;
        this.text = text;

        this.latLng = latLng;
        this.anchorOffset = anchorOffset;
        container = new FrameLayout(mapView.getContext());
        // The three style names share the caller's id as suffix, for example id "a" gives
        // "callout_source_id_a", so each callout needs its own id to get its own style entries.
        sourceId = "callout_source_id_" + id;
        layerId = "callout_layer_id_" + id;
        imageId = "callout_image_id_" + id;
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void attachToMap() {
        // Passing container as parent with attachToRoot false lets the root layout params resolve
        // while the view stays detached; it is only ever drawn into a bitmap.
        View view = LayoutInflater.from(mapView.getContext()).inflate(R.layout.callout, container, false);
        TextView textView = view.findViewById(R.id.text);
        textView.setText(text);

        Style style = mapView.getMapboxMap().getStyle();
        if (style != null) {
            // Render the inflated callout view into a bitmap used as the symbol icon
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // An UNSPECIFIED spec lets the view take its natural size, which then sizes the
            // bitmap; Bitmap.createBitmap throws if either measured size is zero.
            view.measure(spec, spec);
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            // Layout must run before draw so the children have positions; without it they would
            // draw at zero size.
            view.layout(0, 0, measuredWidth, measuredHeight);
            Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            // Clearing to transparent keeps any area the view leaves unpainted see-through on the
            // map.
            bitmap.eraseColor(Color.TRANSPARENT);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // The image is registered before the layer that names it by imageId.
            style.addImage(this.imageId, bitmap);

            SourceUtils.addSource(style, GeoJsonSourceKt.geoJsonSource(this.sourceId, new GeoJsonFeatureBuilder(this)));
            LayerUtils.addLayer(style, SymbolLayerKt.symbolLayer(this.layerId, this.sourceId, layer -> {
                layer.iconImage(imageId);
                // BOTTOM puts the image's bottom centre on the feature point, so the callout sits
                // above it.
                layer.iconAnchor(IconAnchor.BOTTOM);
                return Unit.INSTANCE;
            }));
        }
    }

    @Override
    public Integer getPriority() {
        return null;
    }

    @Override
    public void detachFromMap() {
        Style style = mapView.getMapboxMap().getStyle();
        if (style != null) {
            // The layer goes first because it refers to the source and the image removed after it.
            style.removeStyleLayer(layerId);
            style.removeStyleSource(sourceId);
            style.removeStyleImage(imageId);
        }
    }

    @Override
    public void bindGestures() {

    }

    @Override
    public void unbindGestures() {

    }
}
