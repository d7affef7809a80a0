/*
 * Callback that starts a capture for a given network log store.
 */
package app.callbacks2;

import apm.network.ApmNetworkLogStore;

public interface CaptureCallback {

    public abstract void capture(ApmNetworkLogStore apmNetworkCapture);
}
