/*
 * Turns the route held by routeHolder into a GeoJSON FeatureCollection of its valid waypoints.
 * Each feature gets a "wayPoint" property of "origin" or "destination". When the holder or its
 * route is null, an empty collection is returned. invoke creates a fresh instance and runs it at
 * once, so its result is the collection.
 */
package route.waypoints;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import app.ui.util.CoreUtilsKt;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import map.route.style.RouteExpressions;
import route.data.RouteHolder;
import route.model.Route;
import route.model.Waypoint;

import java.util.ArrayList;

public final class WaypointFeatureCollector extends SuspendLambda implements Function2 {
    public final RouteHolder routeHolder;

    public WaypointFeatureCollector(RouteHolder routeHolder, Continuation continuation) {
        super(2, continuation);
        this.routeHolder = routeHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new WaypointFeatureCollector(this.routeHolder, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WaypointFeatureCollector) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FeatureCollection originAndDestinationFeatureCollection = null;
        RouteHolder routeHolder = this.routeHolder;
        // A null holder and a holder with a null route are handled the same way.
        Route route = routeHolder != null ? routeHolder.route : null;
        if (route != null) {
            kotlin.Lazy coroutineScope = RouteExpressions.dispatcher;
            ArrayList<Waypoint> waypoints = route.waypoints;
            ArrayList<Waypoint> arrayList = new ArrayList<>();
            for (Object obj2 : waypoints) {
                Waypoint waypoint = (Waypoint) obj2;
                // Only waypoints passing hasValidState are kept. The index below counts the
                // filtered list, so an invalid first waypoint promotes the next valid one to
                // origin. For [invalid W0, W1, W2], W1 is origin and W2 is destination.
                if (CoreUtilsKt.hasValidState(waypoint)) {
                    arrayList.add(waypoint);
                }
            }
            // The capacity is the filtered size, because each kept waypoint yields exactly one
            // feature.
            ArrayList<Feature> waypointFeatures = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            int i = 0;
            for (Object obj3 : arrayList) {
                int i2 = i + 1;
                // The index goes negative only after Integer.MAX_VALUE items; it then overflows
                // and fails fast.
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Feature fromGeometry = Feature.fromGeometry(((Waypoint) obj3).geometry);
                // Only index 0 is "origin", and all later waypoints are "destination". Three valid
                // waypoints give origin, destination, destination.
                String str = i == 0 ? "origin" : "destination";
                fromGeometry.addStringProperty("wayPoint", str);
                waypointFeatures.add(fromGeometry);
                i = i2;
            }
            originAndDestinationFeatureCollection = FeatureCollection.fromFeatures(waypointFeatures);
            Intrinsics.checkNotNullExpressionValue(originAndDestinationFeatureCollection,
                    "fromFeatures(waypointFeatures)");
        }
        // With a route but no valid waypoints, the loop already produced an empty collection. The
        // fallback here covers only the no-route case.
        return originAndDestinationFeatureCollection == null ? FeatureCollection.fromFeatures(
                kotlin.collections.CollectionsKt.emptyList()) : originAndDestinationFeatureCollection;
    }
}
