/*
 * Runs a list of routes through RouteExpressions.routeCallback. The first route is passed when
 * dispatchHead is set, and every later route when dispatchTail is set. create copies the list and
 * both flags into a fresh instance. invoke runs that instance at once.
 */
package route.waypoints;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import map.route.style.RouteExpressions;
import route.model.Route;

import java.util.List;

public final class RouteLogCoroutine extends SuspendLambda implements Function2 {
    public final List routes;

    public final boolean dispatchHead;
    public final boolean dispatchTail;

    public RouteLogCoroutine(List list, Continuation continuation, boolean dispatchHead, boolean dispatchTail) {
        super(2, continuation);
        this.dispatchHead = dispatchHead;
        this.routes = list;
        this.dispatchTail = dispatchTail;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        List list = this.routes;
        boolean tail = this.dispatchTail;
        return new RouteLogCoroutine(list, completion, this.dispatchHead, tail);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The result of invokeSuspend is ignored; this always returns Unit.INSTANCE.
        RouteLogCoroutine coroutine = (RouteLogCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean head = this.dispatchHead;
        List list = this.routes;
        // first() throws NoSuchElementException when the list is empty and dispatchHead is true.
        if (head) {
            RouteExpressions.routeCallback.invoke(kotlin.collections.CollectionsKt.first(list));
        }
        // drop(list, 1) skips only the first route and returns an empty list for 0 or 1 routes.
        // For [A, B, C] with both flags set, the callback gets A, B, C; with only dispatchTail
        // set, it gets B, C.
        if (this.dispatchTail) {
            for (Route route : (List<Route>) kotlin.collections.CollectionsKt.drop((Iterable) list, 1)) {
                RouteExpressions.routeCallback.invoke(route);
            }
        }
        return Unit.INSTANCE;
    }
}
