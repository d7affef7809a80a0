/*
 * Immutable state for the go-to-navigation screen. It combines the route id and geometry, the
 * departure point, an optional starting city and address, and the current LocationState. equals
 * and hashCode cover all six fields, so two states built from equal values compare equal. The
 * LocationState part comes from values such as Less300m, More300m or Unknown.
 */
package app.gotonavigation.actions;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.map.search.LatLng;
import hashing.HashCombiner;

public final class GoToNavigationUiState {
    public final String routeId;
    public final String routeGeometry;
    public final LatLng departure;
    public final String startingLocationCity;
    public final String startingLocationAddress;
    public final LocationState locationState;

    public GoToNavigationUiState(String routeId, String routeGeometry, LatLng departure, String startingLocationCity, String startingLocationAddress, LocationState locationState) {
        // Only routeId, routeGeometry, departure and locationState are required to be non-null.
        // startingLocationCity and startingLocationAddress may be null, and equals, hashCode and
        // toString each handle that.
        Intrinsics.checkNotNullParameter(routeId, "routeId");
        Intrinsics.checkNotNullParameter(routeGeometry, "routeGeometry");
        Intrinsics.checkNotNullParameter(departure, "departure");
        Intrinsics.checkNotNullParameter(locationState, "locationState");
        this.routeId = routeId;
        this.routeGeometry = routeGeometry;
        this.departure = departure;
        this.startingLocationCity = startingLocationCity;
        this.startingLocationAddress = startingLocationAddress;
        this.locationState = locationState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoToNavigationUiState)) {
            return false;
        }
        GoToNavigationUiState that = (GoToNavigationUiState) other;
        if (!Intrinsics.areEqual(this.routeId, that.routeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeGeometry, that.routeGeometry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.departure, that.departure)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal. Two states that both lack a city
        // therefore still match on this field.
        if (!Intrinsics.areEqual(this.startingLocationCity, that.startingLocationCity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startingLocationAddress, that.startingLocationAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationState, that.locationState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.routeId.hashCode();
        // HashCombiner.combineHash folds routeGeometry into the running hash, starting from
        // routeId's hash times 31. The departure hash is then added to the value it returns.
        int i2 = HashCombiner.combineHash(this.routeGeometry, i * 31, 31);
        int fieldHash = this.departure.hashCode();
        int result = i2 + fieldHash;

        result *= 31;
        String text = this.startingLocationCity;
        // A null city or address contributes 0 before the next multiply by 31. Such a field still
        // shifts the later terms but adds nothing itself.
        result += text == null ? 0 : text.hashCode();
        result *= 31;
        text = this.startingLocationAddress;
        result += text == null ? 0 : text.hashCode();
        result *= 31;
        fieldHash = this.locationState.hashCode();
        result += fieldHash;
        return result;
    }

    @Override
    public final String toString() {
        return "GoToNavigationUiState(routeId=" + this.routeId + ", routeGeometry=" + this.routeGeometry + ", departure=" + this.departure + ", startingLocationCity=" + this.startingLocationCity + ", startingLocationAddress=" + this.startingLocationAddress + ", locationState=" + this.locationState + ")";
    }
}
