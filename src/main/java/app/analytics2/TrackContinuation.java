package app.analytics2;

import app.ui.e_2;

import o70.c_2;

/**
 * Resumes showConsentNotice. L$0 keeps the analytics object across the suspension.
 */
public final class TrackContinuation extends c_2 {
    public AmplitudeAnalytics L$0;
    public Object result;
    public int label;
    public final AmplitudeAnalytics this$0;

    public TrackContinuation(AmplitudeAnalytics amplitudeAnalytics, e_2 continuation) {
        super(continuation);
        this.this$0 = amplitudeAnalytics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; false and null are placeholders for state held here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.showConsentNotice(false, null, this);
    }
}
