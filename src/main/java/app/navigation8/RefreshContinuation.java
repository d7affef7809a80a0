/*
 * Continuation for the static NavigationManager.refresh, keeping a NavigationManager and a
 * RouteActivity in its L$ fields. Resuming stores the value, sets the sign bit of label and calls
 * refresh with the owning manager and itself, returning its result unchanged.
 */
package app.navigation8;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.activity2.RouteActivity;



public final class RefreshContinuation extends ContinuationImpl {
    public NavigationManager L$0;
    public RouteActivity L$1;
    public Object result;
    public int label;
    public final NavigationManager this$0;

    public RefreshContinuation(NavigationManager navigationManager, Continuation continuation) {
        super(continuation);
        this.this$0 = navigationManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return NavigationManager.refresh(this.this$0, this);
    }
}
