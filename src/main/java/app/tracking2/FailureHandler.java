package app.tracking2;

import app.ui.util.AppHelpers;
import app.util.AppUtils;
import o80.BaseListener;
import com.google.android.gms.location.LocationCallback;
import location.DelayedStartTask;
import location.LocationUpdates;
import location.LocationUpdatesCollector;
import tasks.FailureListener;

/**
 * Handles a failed location-updates task. The kind picks the owner type: 0 treats owner as a
 * GpxLocationEngine, any other value treats it as a LocationUpdates. In both cases
 * locationCallback must be a LocationResultForwarder, or the casts throw ClassCastException.
 */
public final class FailureHandler implements FailureListener {
    public final BaseListener onComplete;
    public final BaseListener guard;
    public final LocationCallback locationCallback;
    public final Object owner;
    public final int kind;

    public FailureHandler(BaseListener guard, Object owner, LocationCallback locationCallback, BaseListener onComplete, int i) {
        this.kind = i;
        this.guard = guard;
        this.owner = owner;
        this.locationCallback = locationCallback;
        this.onComplete = onComplete;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (kind) {
            case 0:
                GpxLocationEngine engine = (GpxLocationEngine) owner;
                LocationResultForwarder callback = (LocationResultForwarder) locationCallback;
                // The blocking block always runs, even when the guard coroutine is no longer
                // active.
                AppUtils.runBlockingDefault(new GpxFailureBlock(2, null));
                // The callback is removed and updates requested again only while the guard is
                // active.
                if (AppHelpers.isCoroutineActive((BaseListener) guard)) {
                    try {
                        // A failed removal is wrapped and not rethrown, so the new request still
                        // goes out.
                        engine.locationClient.removeLocationUpdates(callback);
                    } catch (Throwable ignored) {
                        kotlin.ResultKt.createFailure(ignored);
                    }
                    GpxUpdatesCollector.requestUpdates((BaseListener) onComplete, engine, callback);
                }
                break;
            default:
                LocationUpdates updates = (LocationUpdates) owner;
                LocationResultForwarder callbackUpdates = (LocationResultForwarder) locationCallback;
                AppUtils.runBlockingDefault(new DelayedStartTask(2, null));
                if (AppHelpers.isCoroutineActive((BaseListener) guard)) {
                    try {
                        updates.fusedClient.removeLocationUpdates(callbackUpdates);
                    } catch (Throwable ignored) {
                        kotlin.ResultKt.createFailure(ignored);
                    }
                    LocationUpdatesCollector.requestUpdates((BaseListener) onComplete, updates, callbackUpdates);
                }
                break;
        }
    }
}
