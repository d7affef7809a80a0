/*
 * Continuation for NavigationManager.loadRouteFromCache, with fields L$0 and L$1 typed
 * NavigationManager and String. Resuming stores the value, sets the top bit of label and calls
 * loadRouteFromCache again with null and itself.
 */
package app.navigation8;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Result;




public final class FetchContinuation extends ContinuationImpl {
    public NavigationManager L$0;
    public String L$1;
    public Object result;
    public int label;
    public final NavigationManager this$0;

    public FetchContinuation(NavigationManager navigationManager, Continuation continuation) {
        super(continuation);
        this.this$0 = navigationManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // Setting Integer.MIN_VALUE leaves the other 31 bits of label as they were; e.g. 1 turns
        // into 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object loadRouteFromCache = this.this$0.loadRouteFromCache(null, this);
        // The suspended marker passes through unwrapped; only a completed value goes into a Result.
        if (loadRouteFromCache == CoroutineSingletons.COROUTINE_SUSPENDED) {
            obj2 = loadRouteFromCache;
        } else {
            obj2 = new Result(loadRouteFromCache);
        }
        return obj2;
    }
}
