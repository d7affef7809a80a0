/*
 * An adapter whose integer type picks what target holds and how each method treats it. For the
 * route callbacks a, b and c, type 0 means target is a CancellableContinuation, resumed with a
 * RouteReset, RoutesWithOrigin or RoutesLoaded value; any other type forwards to an r30.b_2. The
 * float constructors set type 0 with a list of g0_2 specs, one per vector index, or type 1 with a
 * single g0_2. The e0_2 constructor sets type 2, and d returns the matching spec. A target of the
 * wrong class for the method called fails with ClassCastException.
 */
package app.navigation.reroute;
import kotlinx.coroutines.CancellableContinuation;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.RouteOptions;

import java.util.ArrayList;
import java.util.List;

import t20.w_2;
import t20.y_2;

import app.ui6.e0_2;
import app.ui6.g0_2;
import app.ui6.s_2;
import app.ui6.t_2;

/**
 * Implements several callbacks at once; {@link #type} selects how each method behaves.
 */
public final class RouteCallbackAdapter implements t20.l_2, t_2 {
    /**
     * Fixed at construction; the public two-argument constructor accepts any value, so the caller
     * must pair it with a matching target.
     */
    public final int type;
    public final Object target;

    public RouteCallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void a(RouteOptions routeOptions, y_2 routerOrigin) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    CancellableContinuation continuation = (CancellableContinuation) target;
                    // Resumes only when continuation.isActive() is true; otherwise the result is dropped.
                    if (continuation.isActive()) {
                        continuation.resumeWith(RouteReset.INSTANCE);
                    }
                    return;
                }
            default:
                ((r30.b_2) target).a(routeOptions, routerOrigin);
                return;
        }
    }

    @Override
    public void b(List routes, y_2 routerOrigin) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    CancellableContinuation continuation = (CancellableContinuation) target;
                    if (continuation.isActive()) {
                        continuation.resumeWith(new RoutesWithOrigin(routes, routerOrigin));
                    }
                    return;
                }
            default:
                {
                    r30.b_2 forwarder = (r30.b_2) target;
                    ArrayList directionsRoutes = t20.j_2.c(routes);
                    // Sized to the converted list; each DirectionsRoute then goes through
                    // t20.j_2.d with a new w_2 before the list is passed on with the origin to
                    // forwarder.a.b.
                    ArrayList convertedRoutes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(directionsRoutes, 10));
                    for (DirectionsRoute route : (ArrayList<DirectionsRoute>) directionsRoutes) {
                        convertedRoutes.add(t20.j_2.d(route, new w_2()));
                    }
                    forwarder.a.b(convertedRoutes, routerOrigin);
                    return;
                }
        }
    }

    @Override
    public void c(List routes, RouteOptions routeOptions) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    CancellableContinuation continuation = (CancellableContinuation) target;
                    if (continuation.isActive()) {
                        continuation.resumeWith(new RoutesLoaded(routes));
                    }
                    return;
                }
            default:
                {
                    r30.b_2 forwarder = (r30.b_2) target;
                    // The routes and options are passed on unchanged.
                    forwarder.a.c(routes, routeOptions);
                    return;
                }
        }
    }

    /**
     * Type 0 returns the spec at index, so index must be below the list size or List.get throws;
     * type 1 returns its single spec for any index; other types return target itself. The inner
     * switches repeat the outer test and take the branch it already chose.
     */
    public e0_2 d(int index) {
        Object target = this.target;
        int type = this.type;
        switch (type) {
            case 0:
                {
                    g0_2 spec;
                    switch (type) {
                        case 0:
                            spec = (g0_2) ((List) target).get(index);
                            break;
                        default:
                            spec = (g0_2) target;
                            break;
                    }
                    return spec;
                }
            case 1:
                {
                    g0_2 spec;
                    switch (type) {
                        case 0:
                            spec = (g0_2) ((List) target).get(index);
                            break;
                        default:
                            spec = (g0_2) target;
                            break;
                    }
                    return spec;
                }
            default:
                return (e0_2) target;
        }
    }

    public RouteCallbackAdapter(float dampingRatio, float stiffness, s_2 vector) {
        type = 0;
        // Builds one spec per index from 0 up to but not including vector.b(): a size of 3 gives
        // specs for 0, 1 and 2, each with vector.a(i) as its third value.
        kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, vector.b());
        ArrayList specs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
        kotlin.collections.IntIterator iterator = (kotlin.collections.IntIterator) range.iterator();
        while (iterator.hasNext()) {
            int nextInt = iterator.nextInt();
            specs.add(new g0_2(dampingRatio, stiffness, vector.a(nextInt)));
        }
        target = specs;
    }

    public RouteCallbackAdapter(float dampingRatio, float stiffness) {
        type = 1;
        target = new g0_2(dampingRatio, stiffness, 0.01F);
    }

    public RouteCallbackAdapter(e0_2 animation) {
        type = 2;
        this.target = animation;
    }
}
