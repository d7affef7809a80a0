/*
 * Stores the loader, a list, the label and the result of a suspended RouteLoader.loadRoutes call
 * so it can resume.
 */
package route.waypoints;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class SegmentLoadContinuation extends ContinuationImpl {
    public RouteLoader savedLoader;
    public List savedList;
    public Object result;
    public int label;
    public final RouteLoader owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes loadRoutes with this continuation and both flags false; the list argument is
        // null.
        return this.owner.loadRoutes(null, this, false, false);
    }

    public SegmentLoadContinuation(RouteLoader routeLoader, Continuation continuation) {
        super(continuation);
        this.owner = routeLoader;
    }
}
