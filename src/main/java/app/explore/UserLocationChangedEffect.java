/*
 * Effect for a new user location, holding that location, a change callback and a nearby-routes
 * loader. Its text names the location. Mapping casts the state to MapState and returns what a
 * MarkerUpdateFlow built from that state and this effect yields on invoke. Equality and hashing
 * cover all three fields.
 */
package app.explore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.map.search.LatLng;
import app.map.search.LoadNearbyRoutesFunction;
import app.map.search.MapState;

public final class UserLocationChangedEffect implements Effect {
    public final LatLng userLocation;

    public final Function1 onLocationChanged;

    public final LoadNearbyRoutesFunction loadNearbyRoutes;

    public UserLocationChangedEffect(
            LatLng userLocation,
            Function1 onLocationChanged,
            LoadNearbyRoutesFunction loadNearbyRoutes
    ) {
        this.userLocation = userLocation;
        this.onLocationChanged = onLocationChanged;
        this.loadNearbyRoutes = loadNearbyRoutes;
    }

    @Override
    public final String toText(Object mapState) {
        // The state argument is ignored; the text is the prefix followed by the LatLng's own
        // toString.
        return "UserLocation: " + userLocation;
    }

    @Override
    public final Object mapSuspending(
            Object mapState,
            kotlin.coroutines.Continuation completion
    ) {
        return new MarkerUpdateFlow((MapState) mapState, this).invoke();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserLocationChangedEffect)) {
            return false;
        }
        UserLocationChangedEffect other = (UserLocationChangedEffect) o;
        if (!Intrinsics.areEqual(userLocation, other.userLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(onLocationChanged, other.onLocationChanged)) {
            return false;
        }
        if (!Intrinsics.areEqual(loadNearbyRoutes, other.loadNearbyRoutes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The usual 31-based combination: field hashes a, b, c give (a*31 + b)*31 + c, so 1, 2, 3
        // give (31+2)*31+3 = 1026; int overflow wraps silently.
        int result = userLocation.hashCode() * 31;
        result = (onLocationChanged.hashCode() + result) * 31;
        return loadNearbyRoutes.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "UserLocationChangedEffect(userLocation=" + userLocation + ", onLocationChanged=" + onLocationChanged
                + ", loadNearbyRoutes=" + loadNearbyRoutes + ")";
    }
}
