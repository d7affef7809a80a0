/*
 * Recovers from a failed location-update task. It first runs a suspend block on the calling thread
 * and waits for it to finish. If the producer scope is still active, it then drops the callback
 * from the location client and requests updates again through the matching collector. Kind 0 works
 * with a GpxLocationEngine's client and its collector, and any other kind works with a
 * LocationUpdates' fused client and its collector.
 */
package app.tracking2;

import kotlinx.coroutines.CoroutineScopeKt;
import app.util.AppUtils;
import kotlinx.coroutines.channels.ProducerScope;
import com.google.android.gms.location.LocationCallback;
import location.DelayedStartTask;
import location.LocationUpdates;
import location.LocationUpdatesCollector;
import com.google.android.gms.tasks.OnFailureListener;

public final class FailureHandler implements OnFailureListener {
    public final ProducerScope onComplete;
    /**
     * Only checked for being active; onComplete is the scope passed on to the new request.
     */
    public final ProducerScope guard;
    public final LocationCallback locationCallback;
    public final Object owner;
    /**
     * 0 means owner is a GpxLocationEngine; any other value means a LocationUpdates. In both cases
     * the callback must be a LocationResultForwarder.
     */
    public final int kind;

    public FailureHandler(ProducerScope guard, Object owner, LocationCallback locationCallback, ProducerScope onComplete, int i) {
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
                // runBlockingDefault blocks the thread that delivered the failure until this block
                // completes, and only then is the retry considered.
                AppUtils.runBlockingDefault(new GpxFailureBlock(2, null));
                // Once the producer is cancelled or closed, no new request is made, so updates are
                // not restarted for a collector that has stopped.
                if (CoroutineScopeKt.isActive((ProducerScope) guard)) {
                    try {
                        engine.locationClient.removeLocationUpdates(callback);
                    } catch (Throwable ignored) {
                        // Errors from the removal are wrapped and thrown away, so the retry goes
                        // ahead even if the removal fails.
                        kotlin.ResultKt.createFailure(ignored);
                    }
                    // The same callback is requested again after the earlier registration has been
                    // cleared.
                    GpxUpdatesCollector.requestUpdates((ProducerScope) onComplete, engine, callback);
                }
                break;
            default:
                LocationUpdates updates = (LocationUpdates) owner;
                LocationResultForwarder callbackUpdates = (LocationResultForwarder) locationCallback;
                AppUtils.runBlockingDefault(new DelayedStartTask(2, null));
                if (CoroutineScopeKt.isActive((ProducerScope) guard)) {
                    try {
                        updates.fusedClient.removeLocationUpdates(callbackUpdates);
                    } catch (Throwable ignored) {
                        kotlin.ResultKt.createFailure(ignored);
                    }
                    LocationUpdatesCollector.requestUpdates((ProducerScope) onComplete, updates, callbackUpdates);
                }
                break;
        }
    }
}
