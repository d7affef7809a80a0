package route.waypoints;

import java.util.ArrayList;

/**
 * Holds reload locals across a suspension. reload is static, so the owning loader is passed as its
 * first argument.
 */
public final class ReloadContinuation extends o70.c_2 {
    public RouteLoader savedLoader;
    public v70.a_2 savedAction;
    public ArrayList savedList;
    public int savedIndex;
    public Object result;
    public int label;
    public final RouteLoader owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set on every resume, marking the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return RouteLoader.reload(this.owner, null, null, null, 0, this);
    }

    public ReloadContinuation(RouteLoader routeLoader, m70.e_2 continuation) {
        super(continuation);
        this.owner = routeLoader;
    }
}
