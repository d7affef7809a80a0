/*
 * Passes each map long press, converted to a LatLng, to the function in the handler's boundsState,
 * and returns that function's Boolean to Mapbox as the listener's result.
 */
package app.map.camera;

import kotlin.jvm.internal.Intrinsics;
import app.location.utils.LatLngConversions;
import kotlin.jvm.functions.Function1;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener;

public final class MapLongClickListener implements OnMapLongClickListener {
    public final MapInteractionHandler owner;

    public MapLongClickListener(MapInteractionHandler mapInteractionHandler) {
        this.owner = mapInteractionHandler;
    }

    @Override
    public final boolean onMapLongClick(Point point) {
        MapInteractionHandler mapInteractionHandler = this.owner;
        Intrinsics.checkNotNullParameter(mapInteractionHandler, "this$0");
        Intrinsics.checkNotNullParameter(point, "it");
        // The stored value must be a one-argument function returning Boolean, or the casts throw.
        return ((Boolean) ((Function1) mapInteractionHandler.listeners.boundsState.getValue()).invoke(LatLngConversions.toLatLng(point))).booleanValue();
    }
}
