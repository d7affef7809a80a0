/*
 * Suspension frame for TrackingController.stopTracking. On resume it stores the value, sets the
 * top bit of label, and re-enters stopTracking with 0 and null in place of its arguments. The
 * call's result is returned as is.
 */
package app.sync;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import completion.CompletionSession;

public final class BatchContinuation extends ContinuationImpl {
    /**
     * This class never sets batch, encoded or timeout; they are public so the code that uses this
     * frame can read and write them.
     */
    public TrackingController batch;
    public CompletionSession encoded;
    public long timeout;
    public Object result;
    public int label;

    public final TrackingController owner;

    public BatchContinuation(TrackingController trackingController, Continuation continuation) {
        super(continuation);
        this.owner = trackingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.stopTracking(0L, null, this);
    }
}
