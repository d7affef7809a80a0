/*
 * Handles a Didomi initialization failure by logging an IllegalStateException, reporting it
 * through InitErrorReporter only when the network state reads ONLINE, and then resuming the
 * waiting coroutine. The report runs under runBlocking on mainDispatcher, so call() returns only
 * after the report has finished.
 */
package consent;

import app.network3.ConnectivityState;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import timber.log.Timber;

public final class DidomiInitCallable implements DidomiCallable {
    public final DidomiConsentManager this$0;
    /**
     * This continuation is resumed with Unit even on this failure path, so the awaiting caller
     * carries on normally instead of receiving the exception.
     */
    public final Continuation $continuation;

    public DidomiInitCallable(DidomiConsentManager didomiConsentManager, Continuation safeContinuation) {
        this.this$0 = didomiConsentManager;
        this.$continuation = safeContinuation;
    }

    @Override
    public final void call() {
        IllegalStateException error = new IllegalStateException("Didomi failed to init!");
        Timber.Forest.e(error);
        DidomiConsentManager didomiConsentManager = this.this$0;
        // The failure is only reported when the device is online
        if (didomiConsentManager.networkManager.getState().getValue() == ConnectivityState.ONLINE) {
            try {
            kotlinx.coroutines.BuildersKt.runBlocking(didomiConsentManager.mainDispatcher, new InitErrorReporter(didomiConsentManager, error, null));
            } catch (InterruptedException interrupted) {
                // An interrupt during the blocking report is put back on the thread, and the
                // continuation below is still resumed.
                Thread.currentThread().interrupt();
            }
        }
        this.$continuation.resumeWith(Unit.INSTANCE);
    }
}
