/*
 * Continuation for AmplitudeAnalytics.showConsentNotice: on resume it records the incoming value,
 * sets the top bit of label and calls showConsentNotice again with false, null and itself.
 */
package app.analytics2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackContinuation extends ContinuationImpl {
    public AmplitudeAnalytics L$0;
    public Object result;
    public int label;
    public final AmplitudeAnalytics this$0;

    public TrackContinuation(AmplitudeAnalytics amplitudeAnalytics, Continuation continuation) {
        super(continuation);
        this.this$0 = amplitudeAnalytics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.showConsentNotice(false, null, this);
    }
}
