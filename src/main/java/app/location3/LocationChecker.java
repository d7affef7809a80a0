/*
 * Decides how location can be obtained, checking three cases in a fixed order. If the GPS provider
 * is enabled, only onGpsEnabled runs. Otherwise, if airplane mode is on, only onAirplaneModeOn
 * runs. Otherwise the Play services settings client checks a high-accuracy request built once in
 * the constructor, and the outcome goes to two ResultHandler listeners on the returned Task. With
 * a null fragment, context and client are null, so the GPS and settings checks are skipped.
 */
package app.location3;

import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import androidx.core.content.ContextCompat;


import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LocationChecker {

    public final Context context;

    public final SettingsClient client;

    public final Function0 onGpsEnabled;

    public final Function0 onAirplaneModeOn;

    public final Function1 callback;

    public final LocationSettingsRequest request;


    public LocationChecker(
            FragmentActivity fragment,
            Function0 onGpsEnabled,
            Function0 onAirplaneModeOn,
            ActivityResultForwarder callback
    ) {
        this.onGpsEnabled = onGpsEnabled;
        this.onAirplaneModeOn = onAirplaneModeOn;
        this.callback = callback;

        // Keeps the application context rather than the activity. It is null when no fragment is
        // given, which skips the GPS check in requestLocation.
        this.context = fragment != null ? fragment.getApplicationContext() : null;

        // One hour in milliseconds (60 × 60 × 1000 = 3,600,000), used as the interval, minimum
        // interval, maximum delay and maximum age.
        long interval = 3600000L;

        // Priority 100 is the high-accuracy priority, and Math.max(0, interval) leaves the
        // one-hour value unchanged.
        LocationRequest locationRequest = new LocationRequest.Builder(100, interval)
                .setMinUpdateIntervalMillis(interval)
                .setMaxUpdateDelayMillis(Math.max(0L, interval))
                .setWaitForAccurateLocation(true)
                .setMaxUpdateAgeMillis(interval)
                .build();

        ArrayList<LocationRequest> requests = new ArrayList<LocationRequest>();
        requests.add(locationRequest);

        // Built once here and reused by every requestLocation call.
        request = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();

        SettingsClient settingsClient;
        if (fragment != null) {
            // The settings client is bound to the activity passed in.
            settingsClient = LocationServices.getSettingsClient(fragment);
        } else {
            settingsClient = null;
        }
        client = settingsClient;
    }

    public final void requestLocation() {
        // A running GPS provider settles the case immediately, and the early return skips the
        // airplane-mode and settings checks.
        if (context != null) {
            LocationManager locationManager =
                    ContextCompat.getSystemService(context, LocationManager.class);

            if ((locationManager != null)
                    && locationManager.isProviderEnabled("gps")
            ) {
                onGpsEnabled.invoke();
                return;
            }
        }

        // Reads the global airplane-mode flag with a default of 0, so any non-zero value counts as
        // on.
        int airplaneModeOn = Settings.Global.getInt(
                context != null ? context.getContentResolver() : null,
                "airplane_mode_on",
                0
        );

        if (airplaneModeOn != 0) {
            onAirplaneModeOn.invoke();
            return;
        }

        // Neither GPS nor airplane mode decided it: check the location settings remotely.
        if (client != null) {
            Task task =
                    client.checkLocationSettings(request);

            if (task != null) {
                // Both handlers get this checker plus a flag: 1 for the success listener and 0 for
                // the failure listener.
                ResultHandler successHandler = new ResultHandler(this, 1);
                OnSuccessListener successRegistration = successHandler::invoke;

                task.addOnSuccessListener(successRegistration);

                ResultHandler failureHandler = new ResultHandler(this, 0);
                OnFailureListener failureRegistration = failureHandler::invoke;

                task.addOnFailureListener(failureRegistration);
            }
        }
    }
}
