/*
 * Pairs a LatLng with a StepKind, and DistanceCheckContinuation reads both. The StepKind decides
 * which LocationState results, and the LatLng is measured against the departure point. equals
 * compares both fields.
 */
package app.gotonavigation.actions;
import kotlin.jvm.internal.Intrinsics;

import app.marker.StepKind;
import app.map.search.LatLng;

public final class LocationData {
    public final LatLng location;
    public final StepKind distanceWithRoute;

    /**
     * Neither argument is checked here. Both equals and hashCode call into these fields, and
     * hashCode calls their hashCode directly.
     */
    public LocationData(LatLng location, StepKind distanceWithRoute) {
        this.location = location;
        this.distanceWithRoute = distanceWithRoute;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationData)) {
            return false;
        }
        LocationData that = (LocationData) other;
        if (!Intrinsics.areEqual(this.location, that.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.distanceWithRoute, that.distanceWithRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.location.hashCode();
        // Built as location hash times 31 plus distanceWithRoute hash. For example, hashes 2 and 5
        // give 2 × 31 + 5 = 67.
        return this.distanceWithRoute.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        return "LocationData(location=" + this.location + ", distanceWithRoute=" + this.distanceWithRoute + ")";
    }
}
