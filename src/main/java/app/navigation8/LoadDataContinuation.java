/*
 * Continuation for NavigationManager.downloadRoute, holding a String and three NavigationManager
 * references in its L$ fields besides result and label. Resuming stores the value, sets the sign
 * bit of label and calls downloadRoute again with null and itself.
 */
package app.navigation8;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Result;




public final class LoadDataContinuation extends ContinuationImpl {
    public String L$0;
    public NavigationManager L$1;
    public NavigationManager L$2;
    public NavigationManager L$3;
    public Object result;
    public int label;
    public final NavigationManager this$0;

    public LoadDataContinuation(NavigationManager navigationManager, Continuation continuation) {
        super(continuation);
        this.this$0 = navigationManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // The OR keeps the low bits; label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        Object downloadRoute = this.this$0.downloadRoute(null, this);
        // The suspended marker must go back unwrapped; only a finished value is wrapped in Result.
        if (downloadRoute == CoroutineSingletons.COROUTINE_SUSPENDED) {
            obj2 = downloadRoute;
        } else {
            obj2 = new Result(downloadRoute);
        }
        return obj2;
    }
}
