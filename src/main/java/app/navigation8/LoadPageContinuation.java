/*
 * Continuation for NavigationManager.loadPage, with the same String and three NavigationManager
 * fields as the download continuation. On resume it records the value, sets the top bit of label
 * and returns whatever loadPage returns for a null argument and itself, without wrapping it.
 */
package app.navigation8;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;



public final class LoadPageContinuation extends ContinuationImpl {
    public String L$0;
    public NavigationManager L$1;
    public NavigationManager L$2;
    public NavigationManager L$3;
    public Object result;
    public int label;
    public final NavigationManager this$0;

    public LoadPageContinuation(NavigationManager navigationManager, Continuation continuation) {
        super(continuation);
        this.this$0 = navigationManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadPage(null, this);
    }
}
