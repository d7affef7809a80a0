package app.tracking2;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import kotlin.jvm.internal.Intrinsics;
import o80.BaseListener;
import o80.LocationConsumer3;

/**
 * Sends every location in a result, in list order, to the listener, which must be a
 * LocationConsumer3. Both kinds do the same thing.
 */
public final class LocationResultForwarder extends LocationCallback {
    public final BaseListener listener;
    public final int kind;

    public LocationResultForwarder(BaseListener listener, int i) {
        this.kind = i;
        this.listener = listener;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        switch (kind) {
            case 0:
                BaseListener locationListener = listener;
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                for (Location location : locationResult.getLocations()) {
                    // A null entry fails here. Locations earlier in the same result have already
                    // been sent.
                    Intrinsics.checkNotNull(location);
                    ((LocationConsumer3) locationListener).send(location);
                }
                break;
            default:
                BaseListener locationListenerUpdates = listener;
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                for (Location location : locationResult.getLocations()) {
                    Intrinsics.checkNotNull(location);
                    ((LocationConsumer3) locationListenerUpdates).send(location);
                }
                break;
        }
    }
}
