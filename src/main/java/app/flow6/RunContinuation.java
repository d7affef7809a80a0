/*
 * Continuation for SubscriptionStatusLoader.loadSubscriptionStatus: resuming stores the incoming
 * value, flags label and calls the loader again with a null argument and itself.
 */
package app.flow6;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SubscriptionStatusLoader this$0;

    public RunContinuation(SubscriptionStatusLoader subscriptionStatusLoader, Continuation continuation) {
        super(continuation);
        this.this$0 = subscriptionStatusLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // OR with Integer.MIN_VALUE changes only the sign bit, so the lower 31 bits of label
        // survive; e.g. 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object loadSubscriptionStatus = this.this$0.loadSubscriptionStatus(null, this);
        // The suspended marker is returned unwrapped; a finished value is wrapped in Result.
        if (loadSubscriptionStatus == CoroutineSingletons.COROUTINE_SUSPENDED) {
            obj2 = loadSubscriptionStatus;
        } else {
            obj2 = new Result(loadSubscriptionStatus);
        }
        return obj2;
    }
}
