package location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import kotlinx.coroutines.flow.Flow;

import com.google.android.gms.location.LocationRequest;

/**
 * Holds a fused location client, a fixed location request and the main looper, and exposes
 * locationFlow.
 */
public final class LocationUpdates {
    public final FusedLocationProviderClient fusedClient;
    public final LocationRequest locationRequest;
    public final Looper mainLooper;
    public final Flow locationFlow;

    public LocationUpdates(Context context) {
        this.fusedClient = LocationServices.getFusedLocationProviderClient(context);

        Preconditions.checkArgument(1000L >= 0L, "intervalMillis must be greater than or equal to 0");

        Preconditions.checkArgument(1000L == -1L || 1000L >= 0L,
                "minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL");

        // Every interval expression here comes out as 1000 ms. The == -1 tests on 1000 are false,
        // min and max of equal values give 1000, and -1L == -1L picks 1000.
        // The builder checks the priority (100, high accuracy) and gives these same values.
        this.locationRequest = new LocationRequest.Builder(100, 1000L).setMinUpdateIntervalMillis(1000L == -1L ? 1000L : Math.min(1000L, 1000L))
                .setMaxUpdateDelayMillis(Math.max(1000L, 1000L)).setWaitForAccurateLocation(true)
                .setMaxUpdateAgeMillis(-1L == -1L ? 1000L : -1L).build();

        this.mainLooper = Looper.getMainLooper();

        // Built last because the DispatchingTask is handed this. By then the client, the request
        // and the looper are all set.
        this.locationFlow = LocationUpdatesCollector.locationFlow(this);
    }
}
