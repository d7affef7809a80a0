/*
 * Holds coroutine state for NavigationStarter.startNavigation. On resume it stores the result,
 * flags the label and re-enters startNavigation with itself. The suspension marker passes through
 * unchanged, and any other outcome is wrapped in a Result.
 */
package app.navigation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public ResumeContinuation(NavigationStarter sendReactNativeEvent, Continuation continuation) {
        super(continuation);
        this.delegate = sendReactNativeEvent;
    }

    public final NavigationStarter delegate;
    public String key;
    public Object result;
    public NavigationStarter source;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, the resumption flag in Kotlin's suspend state-machine
        // convention.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.delegate.startNavigation(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
