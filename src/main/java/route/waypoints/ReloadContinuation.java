/*
 * Saves the locals of a suspended RouteLoader.reload call (the loader, an action, a working list
 * and a loop index) so it can resume after suspension.
 */
package route.waypoints;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class ReloadContinuation extends ContinuationImpl {
    public RouteLoader savedLoader;
    public Function0 savedAction;
    public ArrayList savedList;
    public int savedIndex;
    public Object result;
    public int label;
    public final RouteLoader owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The nulls and the 0 are placeholders; the real values come back from the saved fields of
        // this continuation.
        return RouteLoader.reload(this.owner, null, null, null, 0, this);
    }

    public ReloadContinuation(RouteLoader routeLoader, Continuation continuation) {
        super(continuation);
        this.owner = routeLoader;
    }
}
