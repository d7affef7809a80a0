package location;

import android.content.Context;
import android.os.Looper;
import android.os.WorkSource;

import app.helpers.AppHelpers;
import app.create.support.AppUtils;
import app.hiking.ui.CallKitHelper;
import app.location.FusedLocationApiClient;
import client.ClientKeys;
import client.ClientSettings;
import core.Dispatcher;
import datastore.DispatchingTask;

import com.google.android.gms.location.LocationRequest;

/**
 * Holds a fused location client, a fixed location request and the main looper, and exposes
 * locationFlow.
 */
public final class LocationUpdates {
    public final FusedLocationApiClient fusedClient;
    public final LocationRequest locationRequest;
    public final Looper mainLooper;
    public final Dispatcher locationFlow;

    public LocationUpdates(Context context) {
        int apiValue = com.google.android.gms.location.LocationApiHolder.value;

        this.fusedClient = new FusedLocationApiClient(context, null, FusedLocationApiClient.API, ClientKeys.NONE, ClientSettings.DEFAULT);

        AppHelpers.checkArgumentWithText("intervalMillis must be greater than or equal to 0", 1000L >= 0L);

        AppUtils.checkPriority(100);

        AppHelpers.checkArgumentWithText("minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL",
                1000L == -1L || 1000L >= 0L);

        // Every interval expression here comes out as 1000 ms. The == -1 tests on 1000 are false,
        // min and max of equal values give 1000, and -1L == -1L picks 1000.
        this.locationRequest = new LocationRequest(100, 1000L, 1000L == -1L ? 1000L : Math.min(1000L, 1000L), Math.max(1000L, 1000L),
                Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0F, true, -1L == -1L ? 1000L : -1L, 0, 0, null,
                false, new WorkSource(null), null);

        this.mainLooper = Looper.getMainLooper();

        // Built last because the DispatchingTask is handed this. By then the client, the request
        // and the looper are all set.
        this.locationFlow = CallKitHelper.wrapCallback(new DispatchingTask(22, this));
    }
}
