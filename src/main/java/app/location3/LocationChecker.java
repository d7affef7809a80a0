package app.location3;

import android.content.Context;
import android.location.LocationManager;
import android.os.WorkSource;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import api.ApiOptions;
import api.ClientSettings;

import app.broadcast.ServiceKeys;
import app.broadcast.ServiceLocator;
import app.create.support.AppUtils;
import app.location.LocationServicesApi;
import app.location.SettingsClient;
import app.location.SettingsRequestWrapper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.l_2;
import com.google.android.gms.tasks.Task;
import com.mapbox.common.battery.a_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import play.services.availability.TaskRequestBuilder;

/**
 * Picks one reaction to location state: GPS on, then airplane mode on, and otherwise a settings
 * check whose outcome goes to ResultHandler.
 */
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
            LocationCheckCallback callback
    ) {
        this.onGpsEnabled = onGpsEnabled;
        this.onAirplaneModeOn = onAirplaneModeOn;
        this.callback = callback;

        // Application context. It is null when no activity is given, and then the GPS lookup in
        // requestLocation is skipped.
        this.context = fragment != null ? fragment.getApplicationContext() : null;

        AppUtils.checkPriority(100);

        // One hour in milliseconds (3,600,000 ms), used for every interval-like argument below.
        long interval = 3600000L;

        // This request is only fed into the settings request below. It does not start location
        // updates in this class.
        LocationRequest locationRequest = new LocationRequest(
                100,
                interval,
                interval,
                Math.max(0L, interval),
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                Integer.MAX_VALUE,
                0.0f,
                true,
                interval,
                0,
                0,
                null,
                false,
                new WorkSource((WorkSource) null),
                null
        );

        ArrayList<LocationRequest> requests = new ArrayList<LocationRequest>();
        requests.add(locationRequest);

        // Holds the single request; the settings check asks whether the device can satisfy it.
        request = new LocationSettingsRequest(requests, false, false);

        SettingsClient settingsClient;
        // Without an activity there is no settings client, so requestLocation skips the settings
        // check.
        if (fragment != null) {
            int serviceValue = l_2.a;
            settingsClient = new SettingsClient(
                    fragment,
                    fragment,
                    LocationServicesApi.API,
                    ApiOptions.DEFAULT_OPTIONS,
                    ClientSettings.DEFAULT_SETTINGS);
        } else {
            settingsClient = null;
        }
        client = settingsClient;
    }

    /**
     * Checks run in order: GPS provider, airplane mode, settings task. An earlier match returns,
     * so at most one path runs per call.
     */
    public final void requestLocation() {
        if (context != null) {
            Object lock = ServiceKeys.lock;
            LocationManager locationManager =
                    ServiceLocator.getService(context, LocationManager.class);

            if ((locationManager != null)
                    && locationManager.isProviderEnabled("gps")
            ) {
                onGpsEnabled.invoke();
                return;
            }
        }

        // A missing setting reads as 0, which counts as airplane mode off.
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
            TaskRequestBuilder builder = TaskRequestBuilder.create();

            SettingsRequestWrapper wrapper =
                    new SettingsRequestWrapper(0, request);

            builder.wrapper = wrapper;
            builder.featureId = 2426;

            Task task =
                    client.execute(
                            0,
                            builder.build()
                    );

            // Success and failure share ResultHandler: 1 marks the success listener and 0 the
            // failure one.
            if (task != null) {
                ResultHandler successHandler = new ResultHandler(this, 1);
                a_2 successRegistration = new a_2(0, successHandler);

                task.addOnSuccessListener(successRegistration);

                ResultHandler failureHandler = new ResultHandler(this, 0);
                a_2 failureRegistration = new a_2(0, failureHandler);

                task.addOnFailureListener(failureRegistration);
            }
        }
    }
}
