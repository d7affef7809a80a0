package route.waypoints;

import map.route.style.RouteExpressions;
import route.model.Route;

import java.util.List;

/**
 * Coroutine body that passes routes to RouteExpressions.routeCallback. dispatchHead and
 * dispatchTail choose which calls are made.
 */
public final class RouteLogCoroutine extends o70.i_2 implements v70.e_2 {
    public final List routes;

    public final boolean dispatchHead;
    public final boolean dispatchTail;

    public RouteLogCoroutine(List list, m70.e_2 continuation, boolean dispatchHead, boolean dispatchTail) {
        super(2, continuation);
        this.dispatchHead = dispatchHead;
        this.routes = list;
        this.dispatchTail = dispatchTail;
    }

    @Override
    public final m70.e_2 create(Object obj, m70.e_2 completion) {
        List list = this.routes;
        boolean tail = this.dispatchTail;
        // All three fields are copied, so each new instance keeps the same list and flags.
        return new RouteLogCoroutine(list, completion, this.dispatchHead, tail);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The result of invokeSuspend is ignored; this always returns i70.w_2.a.
        RouteLogCoroutine coroutine = (RouteLogCoroutine) create((m80.d0_2) coroutineScope, (m70.e_2) continuation);
        coroutine.invokeSuspend(i70.w_2.a);
        return i70.w_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ay.h_2.x0(obj);
        boolean head = this.dispatchHead;
        List list = this.routes;
        // When both flags are set, the head call always runs before any tail call.
        if (head) {
            RouteExpressions.routeCallback.invoke(j70.r_2.N1(list));
        }
        if (this.dispatchTail) {
            // Each element of this result goes to the callback in its own call.
            for (Route route : (List<Route>) j70.r_2.J1((Iterable) list, 1)) {
                RouteExpressions.routeCallback.invoke(route);
            }
        }
        return i70.w_2.a;
    }
}
