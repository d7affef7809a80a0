/*
 * Broadcast receiver that acts only when the intent's data names the Google Play services package.
 * It clears the connector's pending error, reconnects, dismisses the resolution dialog if it is
 * showing, and unregisters itself from the stored context.
 */
package play.services.availability;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class GmsUpdateReceiver extends BroadcastReceiver {

    public Context context;
    public final ResolutionCallback callback;

    public GmsUpdateReceiver(ResolutionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // The scheme-specific part of the data is compared with the package name; an intent
        // without data gives null and is ignored.
        String packageName = data != null ? data.getSchemeSpecificPart() : null;

        if ("com.google.android.gms".equals(packageName)) {
            // The callback must be an UpdateDialogCallback whose owner's connector is a
            // GoogleApiConnector; anything else makes these casts throw.
            UpdateDialogCallback resolution = (UpdateDialogCallback) callback;
            GoogleApiConnector connector = (GoogleApiConnector) resolution.owner.connector;
            connector.pendingError.set(null);
            connector.connect();
            Dialog dialog = resolution.dialog;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            // Unregistering under the lock and then clearing the context means a second matching
            // broadcast never unregisters again.
            synchronized (this) {
                if (this.context != null) {
                    this.context.unregisterReceiver(this);
                }
                this.context = null;
            }
        }
    }
}
