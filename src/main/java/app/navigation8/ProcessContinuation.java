/*
 * Continuation for NavigationManager.handleResult with one Object field, L$0. Resuming stores the
 * value, sets the top bit of label and calls handleResult with two nulls and itself.
 */
package app.navigation8;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Result;




public final class ProcessContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final NavigationManager this$0;

    public ProcessContinuation(NavigationManager navigationManager, Continuation continuation) {
        super(continuation);
        this.this$0 = navigationManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // Integer.MIN_VALUE is 0x80000000, so the OR sets just the sign bit; label 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object handleResult = this.this$0.handleResult(null, null, this);
        // The suspended marker passes through as is; any other result is wrapped in Result.
        if (handleResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            obj2 = handleResult;
        } else {
            obj2 = new Result(handleResult);
        }
        return obj2;
    }
}
