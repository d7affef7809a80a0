/*
 * Routes a Mapbox map click to one of three targets, chosen by kind: a cluster layer, a map
 * marker, or an interaction handler. For the first two it turns the tapped geographic point into a
 * screen coordinate and blocks until a suspending query on that coordinate returns. The third
 * passes the point, as a LatLng, to a function held in the handler's listeners. The boolean
 * returned tells the gesture system whether the click was consumed. The target must have the type
 * that its kind expects, or the cast throws ClassCastException.
 */
package app.cluster;

import app.location.utils.LatLngConversions;

import app.map.camera.MapComponent;
import app.map.camera.MapInteractionHandler;

import app.marker2.MapMarker;
import app.marker2.MarkerClickQuery;

import com.mapbox.geojson.Point;
import com.mapbox.maps.ScreenCoordinate;
import com.mapbox.maps.plugin.gestures.OnMapClickListener;

public final class MapClickHandler implements OnMapClickListener {

    public final int kind;
    public final MapComponent target;

    public MapClickHandler(int i, MapComponent mapComponent) {
        this.kind = i;
        this.target = mapComponent;
    }

    @Override
    public final boolean onMapClick(Point point) {
        // An empty context makes runBlocking run the query on the thread that delivered the click,
        // and that thread waits until the query finishes.
        kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        int kind = this.kind;
        MapComponent target = this.target;
        try {
        switch (kind) {
            case 0:
                ClusterLayer clusterLayer = (ClusterLayer) target;
                ScreenCoordinate screenCoordinate = clusterLayer.mapboxMap.pixelForCoordinate(point);
                // The coroutine's result is unboxed as a Boolean, so the query must finish with a
                // non-null Boolean.
                Object clusterClickConsumed = kotlinx.coroutines.BuildersKt.runBlocking(context, (scope, cont) -> ClusterClickContinuationKt.run(new ClusterClickContinuation(clusterLayer, screenCoordinate), cont));
                return ((Boolean) clusterClickConsumed).booleanValue();
            case 1:
                MapMarker mapMarker = (MapMarker) target;
                ScreenCoordinate screenCoordinate2 = mapMarker.mapbox.pixelForCoordinate(point);
                Object markerClickConsumed = kotlinx.coroutines.BuildersKt.runBlocking(context, (scope, cont) -> new MarkerClickQuery(mapMarker, screenCoordinate2).invoke(scope, cont));
                return ((Boolean) markerClickConsumed).booleanValue();
            // Every kind other than 0 and 1 ends up here.
            default:
                MapInteractionHandler mapInteractionHandler = (MapInteractionHandler) target;
                // The function is read from the state holder on each click, so if it is replaced
                // the next click uses the new one.
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) mapInteractionHandler.listeners.paddingState.getValue();
                Boolean valueOf = (Boolean) function1.invoke(LatLngConversions.toLatLng(point));
                return valueOf.booleanValue();
        }
        } catch (InterruptedException e) {
            // runBlocking declares the interruption; it goes on to the caller unchecked.
            throw new IllegalStateException(e);
        }
    }
}
