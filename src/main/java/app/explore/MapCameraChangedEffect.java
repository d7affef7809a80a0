/*
 * Effect for a camera change, holding a nearby-routes loader. Mapping casts the state to MapState
 * and returns what a RadiusMarkerFlow built from that state and this effect yields on invoke.
 * Equality, hashing and text use only the loader, so two effects with the same loader are equal.
 */
package app.explore;

import kotlin.jvm.internal.Intrinsics;
import app.map.search.LoadNearbyRoutesFunction;
import app.map.search.MapState;

public final class MapCameraChangedEffect implements Effect {
    public final LoadNearbyRoutesFunction loadNearbyRoutes;

    public MapCameraChangedEffect(LoadNearbyRoutesFunction loadNearbyRoutes) {
        this.loadNearbyRoutes = loadNearbyRoutes;
    }

    @Override
    public final String toText(Object mapState) {
        return "";
    }

    @Override
    public final Object mapSuspending(
            Object mapState,
            kotlin.coroutines.Continuation completion
    ) {
        // A state that is not a MapState fails here with ClassCastException.
        return new RadiusMarkerFlow((MapState) mapState, this).invoke();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MapCameraChangedEffect)) {
            return false;
        }
        MapCameraChangedEffect other = (MapCameraChangedEffect) o;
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
        return "MapCameraChangedEffect(loadNearbyRoutes=" + loadNearbyRoutes + ")";
    }
}
