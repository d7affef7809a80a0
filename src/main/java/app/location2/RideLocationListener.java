package app.location2;

import analytics.AppUtils;
import android.location.Location;
import app.map.search.LatLng;
import n40.e_2;
import n40.f_2;
import p80.f2_2;

/**
 * Hands each callback to its RideTracker and keeps no state of its own, so all results live in the
 * tracker's flows.
 */
public final class RideLocationListener implements f_2 {
    public final RideTracker tracker;

    public RideLocationListener(RideTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void a(Location rawLocation) {
        AppUtils.requireNonNullParameter(rawLocation, "rawLocation");
        final LatLng latLng = new LatLng(rawLocation.getLatitude(), rawLocation.getLongitude());
        RideTracker rideTracker = this.tracker;
        // Throws NullPointerException here if no tracker was given.
        rideTracker.getClass();
        // Set before the emit is launched, so a later b() compares against this fix.
        rideTracker.lastLocation = latLng;
        LocationEmitter locationEmitter = new LocationEmitter(rideTracker, rawLocation, null);
        // Emitting runs in the tracker's scope, so a() can cancel it.
        app.util.AppUtils.launchCoroutine(rideTracker.scope, null, 0, locationEmitter, 3);
    }

    @Override
    public final void b(e_2 result) {
        RideTracker rideTracker = this.tracker;
        f2_2 mutableStateFlow = rideTracker.routeState;
        Object obj;
        // Publishes whether the matched location equals the last raw location.
        do {
            // Retries when another writer changes the value between this read and the set.
            obj = mutableStateFlow.getValue();
        } while (!mutableStateFlow.k(obj, AppUtils.equalsNullable(rideTracker.lastLocation, new LatLng(result.a.getLatitude(), result.a.getLongitude()))));
        ValueEmitter valueEmitter = new ValueEmitter(rideTracker, result, null);
        app.util.AppUtils.launchCoroutine(rideTracker.scope, null, 0, valueEmitter, 3);
    }
}
