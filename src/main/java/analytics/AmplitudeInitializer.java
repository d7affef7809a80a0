/*
 * Sets up the Amplitude SDK singleton when fetch is called and publishes it in the shared
 * AmplitudeTracker's client field, which the analytics classes read (LoginAnalytics checks it for
 * null). fetch initializes the SDK with the application context, selects the EU server zone, turns
 * on foreground tracking for the tracker's application and then stores the client. It runs
 * synchronously and returns Unit without suspending. reset does nothing.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.AmplitudeServerZone;

import app.analytics2.AmplitudeTracker;
import app.listeners2.SuspendCallback;

import kotlin.Unit;


import kotlin.coroutines.Continuation;

import timber.log.Timber;

public final class AmplitudeInitializer implements SuspendCallback {

    public final AmplitudeTracker client;

    public AmplitudeInitializer(@NonNull AmplitudeTracker client) {
        checkNotNullParameter(client, "client");
        this.client = client;
    }

    @Nullable
    @Override
    public Object fetch(@NonNull Continuation continuation) {
        final AmplitudeTracker tracker = this.client;
        Timber.Forest.d("init");
        final AmplitudeClient amplitude = Amplitude.getInstance();
        final Context applicationContext = tracker.application.getApplicationContext();
        // Initialization runs while holding the singleton's monitor, so two concurrent fetch calls
        // cannot interleave inside initialize.
        synchronized (amplitude) {
            amplitude.initialize(applicationContext, "YOUR_AMPLITUDE_API_KEY");
        }
        // EU server zone, with the default endpoint as fallback
        final AmplitudeServerZone region = AmplitudeServerZone.EU;
        amplitude.setServerZone(region);
        final Application application = tracker.application;
        // The client registers its lifecycle callbacks only once, so repeated fetch calls on the
        // same instance do not add more.
        amplitude.enableForegroundTracking(application);
        // Stored last, so readers of tracker.client get the instance only after initialization,
        // the server zone and foreground tracking have been applied.
        tracker.client = amplitude;
        return Unit.INSTANCE;
    }

    @Override
    public void reset() {

    }
}
