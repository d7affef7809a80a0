package analytics;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.m1_2;

import app.analytics2.AmplitudeTracker;
import app.listeners2.SuspendCallback;

import kotlin.Unit;

import java.util.HashMap;

import app.tasks.u_2;

/**
 * Sets up the Amplitude client and then hands it to the tracker.
 */
public final class AmplitudeInitializer implements SuspendCallback {

    public final AmplitudeTracker client;

    public AmplitudeInitializer(@NonNull AmplitudeTracker client) {
        checkNotNullParameter(client, "client");
        this.client = client;
    }

    @Nullable
    @Override
    public Object fetch(@NonNull m70.e_2 continuation) {
        final AmplitudeTracker tracker = this.client;
        ta0.d_2.a.a("init");
        final v6.k_2 amplitude = v6.a_2.a();
        final Context applicationContext = tracker.application.getApplicationContext();
        // Holds the instance's lock so initialisation does not interleave with other code
        // synchronized on it.
        synchronized (amplitude) {
            amplitude.d(applicationContext);
        }
        // EU server zone, with the default endpoint as fallback
        final v6.n_2 region = v6.n_2.EU;
        final HashMap serverUrls = v6.n_2.c;
        final String serverUrl;
        if (serverUrls.containsKey(region)) {
            serverUrl = (String) serverUrls.get(region);
        } else {
            serverUrl = "https://api2.amplitude.com/";
        }
        if (!u_2.b(serverUrl)) {
            amplitude.J = serverUrl;
        }
        if (amplitude.a()) {
            amplitude.i(new m1_2(amplitude, amplitude, false, 1));
        }
        final Application application = tracker.application;
        // The flag is set before registering, so repeated fetch calls on the same instance
        // register lifecycle callbacks only once.
        if (!amplitude.C && amplitude.a()) {
            final v6.b_2 lifecycleCallbacks = new v6.b_2();
            lifecycleCallbacks.a = amplitude;
            amplitude.C = true;
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        // Assigned last, so readers of tracker.client see null until setup has finished.
        tracker.client = amplitude;
        return Unit.INSTANCE;
    }

    @Override
    public void reset() {

    }
}
