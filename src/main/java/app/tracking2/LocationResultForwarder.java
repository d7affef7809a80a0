/*
 * Forwards every Location in a fused-location result into a coroutine producer's channel, in the
 * order the result lists them. trySendBlocking blocks the callback thread until the channel
 * accepts the element or is closed.
 */
package app.tracking2;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class LocationResultForwarder extends LocationCallback {
    public final ProducerScope listener;
    /**
     * Both values behave the same; the field only records which producer created the forwarder.
     */
    public final int kind;

    public LocationResultForwarder(ProducerScope listener, int i) {
        this.kind = i;
        this.listener = listener;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        // The two branches are identical, so the kind does not change what is forwarded.
        switch (kind) {
            case 0:
                ProducerScope locationListener = listener;
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                for (Location location : locationResult.getLocations()) {
                    Intrinsics.checkNotNull(location);
                    // The result of the send is ignored, so locations sent after the channel
                    // closes are dropped without any error.
                    ChannelsKt.trySendBlocking(locationListener, location);
                }
                break;
            default:
                ProducerScope locationListenerUpdates = listener;
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                for (Location location : locationResult.getLocations()) {
                    Intrinsics.checkNotNull(location);
                    ChannelsKt.trySendBlocking(locationListenerUpdates, location);
                }
                break;
        }
    }
}
