/*
 * Map action that stores the user's LatLng in the state. Its toText is empty, and equals and
 * hashCode come from the location.
 */
package map.action;

import kotlin.jvm.internal.Intrinsics;
import app.explore2.ResultMapper;
import app.map.search.MapState;
import app.map.search.LatLng;

public final class SetUserLocationAction implements ResultMapper {
    public final LatLng userLocation;

    public SetUserLocationAction(LatLng latLng) {
        // Rejecting null here lets hashCode call userLocation.hashCode() without a check.
        Intrinsics.checkNotNullParameter(latLng, "userLocation");
        this.userLocation = latLng;
    }

    @Override
    public final String toText(Object obj) {
        MapState mapState = (MapState) obj;
        Intrinsics.checkNotNullParameter(mapState, "state");
        return "";
    }

    @Override
    public final MapState toModel(Object obj) {
        MapState mapState = (MapState) obj;
        Intrinsics.checkNotNullParameter(mapState, "state");
        // The location goes in as the sixth value after the state. Mask 4063 is 4095 minus 32,
        // which clears only bit 5, so no other field changes. The old location is never read, so
        // the latest action simply overwrites it.
        return MapState.copy(mapState, false, null, null, null, null, this.userLocation, false, null, null, null, false, 4063);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetUserLocationAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userLocation, ((SetUserLocationAction) obj).userLocation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.userLocation.hashCode();
    }

    @Override
    public final String toString() {
        return "SetUserLocationAction(userLocation=" + this.userLocation + ")";
    }
}
