package app.flow6;

import i70.j_2;

import app.ui.e_2;

import n70.a_2;

import o70.c_2;

/**
 * Resumes loadSubscriptionStatus for SubscriptionStatusLoader.
 */
public final class RunContinuation extends c_2 {
    public Object result;
    public int label;
    public final SubscriptionStatusLoader this$0;

    public RunContinuation(SubscriptionStatusLoader subscriptionStatusLoader, e_2 continuation) {
        super(continuation);
        this.this$0 = subscriptionStatusLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // The sign bit marks a resume; the null argument is a placeholder for state kept here.
        this.label |= Integer.MIN_VALUE;
        Object loadSubscriptionStatus = this.this$0.loadSubscriptionStatus(null, this);
        // The suspended marker is returned unwrapped; a finished value is wrapped in j_2.
        if (loadSubscriptionStatus == a_2.COROUTINE_SUSPENDED) {
            obj2 = loadSubscriptionStatus;
        } else {
            obj2 = new j_2(loadSubscriptionStatus);
        }
        return obj2;
    }
}
