package route.waypoints;

import java.util.List;

/**
 * Holds loadRoutes locals across a suspension; owner is the loader whose loadRoutes is re-entered.
 */
public final class SegmentLoadContinuation extends o70.c_2 {
    public RouteLoader savedLoader;
    public List savedList;
    public Object result;
    public int label;
    public final RouteLoader owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set on every resume, marking the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadRoutes(null, this, false, false);
    }

    public SegmentLoadContinuation(RouteLoader routeLoader, m70.e_2 continuation) {
        super(continuation);
        this.owner = routeLoader;
    }
}
