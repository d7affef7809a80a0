/*
 * Routes-changed callback shared by two kinds of owner, selected by kind. Kind 0 writes the new
 * navigation routes into a RoutesTracker's routesState. Any other kind casts owner to
 * MapboxNavigation and does nothing further. RoutesTracker builds this observer with kind 0.
 */
package app.location2;

import kotlin.jvm.internal.Intrinsics;
import com.mapbox.navigation.core.MapboxNavigation;
import com.mapbox.navigation.core.directions.session.RoutesUpdatedResult;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RoutesObserver implements com.mapbox.navigation.core.directions.session.RoutesObserver {
    public final int kind;
    public final Object owner;

    public RoutesObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onRoutesChanged(final RoutesUpdatedResult event) {
        int kind = this.kind;
        Object obj = this.owner;
        switch (kind) {
            case 0:
                RoutesTracker routesTracker = (RoutesTracker) obj;
                Intrinsics.checkNotNullParameter(routesTracker, "this$0");
                MutableStateFlow mutableStateFlow = routesTracker.routesState;
                Object value;
                // The loop retries until compareAndSet succeeds. The new value does not depend on
                // the old one, so the routes delivered last win.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, event.getNavigationRoutes()));
                return;
            default:
                MapboxNavigation routeProcessor = (MapboxNavigation) obj;
                Intrinsics.checkNotNullParameter(routeProcessor, "this$0");
                // The stand-in's setNavigationRoutes drops its last progress itself on a routes change.
                return;
        }
    }
}
