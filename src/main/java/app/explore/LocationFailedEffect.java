/*
 * Effect holding a nearby-routes loader. Mapping wraps a ZoomMarkerFlow, built from this effect
 * and the state cast to MapState, in a cold kotlinx flow, so its body runs only when the flow is
 * collected. Equality, hashing and text depend only on the loader, so two instances with the same
 * loader compare equal.
 */
package app.explore;

import kotlin.jvm.internal.Intrinsics;
import app.map.search.LoadNearbyRoutesFunction;
import app.map.search.MapState;

public final class LocationFailedEffect implements Effect {
    public final kotlin.jvm.functions.Function5 loadNearbyRoutes;

    public LocationFailedEffect(LoadNearbyRoutesFunction loadNearbyRoutes) {
        this.loadNearbyRoutes = loadNearbyRoutes;
    }

    @Override
    public final String toText(Object mapState) {
        return "";
    }

    @Override
    public final Object invokeSuspending(
            Object mapState,
            kotlin.coroutines.Continuation completion
    ) {
        // The cast throws ClassCastException if the state passed in is not a MapState.
        return kotlinx.coroutines.flow.FlowKt.flow(new ZoomMarkerFlow(this, (MapState) mapState, null));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationFailedEffect)) {
            return false;
        }
        LocationFailedEffect other = (LocationFailedEffect) o;
        if (!Intrinsics.areEqual(loadNearbyRoutes, other.loadNearbyRoutes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return loadNearbyRoutes.hashCode();
    }

    @Override
    public final String toString() {
        return "LocationFailedEffect(loadNearbyRoutes=" + loadNearbyRoutes + ")";
    }
}
