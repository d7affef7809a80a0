/*
 * GoogleApiConnector subclass that settles a TaskCompletionSource with the outcome of a Play
 * services availability check. connect() needs a host activity; without one, the task fails with
 * status code 8. An available result completes the task with null, and any other code goes to
 * handleFailure unless the task is already complete. Connection failures become an ApiException
 * carrying the error code, message and resolution, and cancellation fails the task with a
 * CancellationException.
 */
package play.services.availability;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.CancellationException;

public final class PlayServicesChecker extends GoogleApiConnector {

    /**
     * Must be set before connect or any failure callback runs, since every path settles this
     * source's task.
     */
    public com.google.android.gms.tasks.TaskCompletionSource callback;

    @Override
    public final void onCancelled() {
        String message = "Host activity was destroyed before Google Play services could be made available.";
        // trySetException does nothing if the task has already completed.
        callback.trySetException(new CancellationException(message));
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult, int requestCode) {
        String errorMessage =
                connectionResult.getErrorMessage() == null ? "Error connecting to Google Play services" : connectionResult.getErrorMessage();

        // setException, unlike the try variants used elsewhere, throws if the task has already
        // finished.
        callback.setException(new com.google.android.gms.common.api.ApiException(new Status(1, connectionResult.getErrorCode(), errorMessage, connectionResult.getResolution(), connectionResult)));
    }

    @Override
    public final void connect() {
        ActivityProvider activityProvider = this.activityProvider;
        Activity activity = activityProvider.getActivity();
        if (activity == null) {
            callback.trySetException(new com.google.android.gms.common.api.ApiException(new Status(8, null)));
            return;
        }

        int errorCode = availability.isGooglePlayServicesAvailable(activity);
        // Zero is ConnectionResult.SUCCESS, meaning Play services are available.
        if (errorCode == 0) {
            callback.trySetResult(null);
        } else if (!callback.getTask().isComplete()) {
            handleFailure(new ConnectionResult(errorCode, null), 0);
        }
    }

    public PlayServicesChecker(ActivityProvider activityProvider, GoogleApiAvailability googleApiAvailability) {
        super(activityProvider, googleApiAvailability);
    }
}
