/*
 * Bridges navigation location callbacks into a RideTracker. Raw fixes update the tracker's
 * lastLocation and start a LocationEmitter coroutine. Map-matched results set routeState and start
 * a ValueEmitter coroutine. Both coroutines run in the tracker's scope, so its onDetached cancels
 * them. The matcher callback compares against the lastLocation left by the latest raw fix, or
 * against the (0, 0) starting value if no fix has arrived yet.
 */
package app.location2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.location.Location;
import app.map.search.LatLng;
import com.mapbox.navigation.core.trip.session.LocationMatcherResult;
import com.mapbox.navigation.core.trip.session.LocationObserver;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RideLocationListener implements LocationObserver {
    public final RideTracker tracker;

    public RideLocationListener(RideTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onNewRawLocation(Location rawLocation) {
        Intrinsics.checkNotNullParameter(rawLocation, "rawLocation");
        final LatLng latLng = new LatLng(rawLocation.getLatitude(), rawLocation.getLongitude());
        RideTracker rideTracker = this.tracker;
        // getClass() throws NullPointerException here if the listener was built with a null
        // tracker, before any state changes.
        rideTracker.getClass();
        rideTracker.lastLocation = latLng;
        LocationEmitter locationEmitter = new LocationEmitter(rideTracker, rawLocation);
        BuildersKt.launch(rideTracker.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, locationEmitter);
    }

    @Override
    public final void onNewLocationMatcherResult(LocationMatcherResult result) {
        RideTracker rideTracker = this.tracker;
        MutableStateFlow mutableStateFlow = rideTracker.routeState;
        Object obj;
        // Publishes whether the matched location equals the last raw location.
        do {
            // The read and compareAndSet retry until no other writer has changed routeState in
            // between. The stored value is a Boolean.
            obj = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(obj, Intrinsics.areEqual(rideTracker.lastLocation, new LatLng(result.getEnhancedLocation().getLatitude(), result.getEnhancedLocation().getLongitude()))));
        ValueEmitter valueEmitter = new ValueEmitter(rideTracker, result);
        BuildersKt.launch(rideTracker.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, valueEmitter);
    }
}
