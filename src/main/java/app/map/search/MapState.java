/*
 * Immutable snapshot of the map search screen: loading flag, routes on the map, status message,
 * filters, GPS state and user location, search zone and area, selected routes, auto-search flag
 * and camera. MapStateFactory builds the first value, and copy derives later ones, with a bitmask
 * choosing which fields to keep from an existing state. equals and hashCode cover all twelve
 * fields, so states compare by value, while toString prints only some of them.
 */
package app.map.search;

import static kotlin.jvm.internal.Intrinsics.areEqual;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import app.map.camera.CameraState;
import kotlinx.collections.immutable.ImmutableList;
import app.routes.model.SearchArea;
import app.map.search.LatLng;
import routes.FiltersUiModel;
import routes.RouteUiModel;
import routes.SearchZoneUiModel;
import routes.SelectedRoutes;
import hashing.HashCombiner;

public final class MapState {

    /**
     * Shared factory instance; createInitial is static, so it can also be called without this
     * field.
     */
    public static final MapStateFactory DEFAULT = new MapStateFactory();

    public MapState(
            boolean loading,
            ImmutableList<RouteUiModel> mapLayer,
            StatusMessage message,
            FiltersUiModel filters,

            Boolean gpsEnabled,
            LatLng userLocation,
            boolean userCentered,

            SearchZoneUiModel searchPositions,

            SearchArea searchArea,

            SelectedRoutes selectedRoutes,

            boolean autoSearch,

            CameraState camera) {
        // Arguments are stored without null checks. filters and camera must still be non-null,
        // because hashCode dereferences both.
        this.loading = loading;

        this.mapLayer = mapLayer;
        // empty map, connection problems
        this.message = message;

        this.filters = filters;

        this.gpsEnabled = gpsEnabled;
        this.userLocation = userLocation;
        this.userCentered = userCentered;

        this.searchPositions = searchPositions;
        this.searchArea = searchArea;
        this.selectedRoutes = selectedRoutes;

        this.autoSearch = autoSearch;

        this.camera = camera;
    }

    public final boolean loading;

    /**
     * Null in the state built by MapStateFactory; equals and hashCode accept null here.
     */
    public final ImmutableList<RouteUiModel> mapLayer;

    public final StatusMessage message;

    public final FiltersUiModel filters;


    /**
     * Boxed Boolean, so it has a third value, null, which the initial state uses.
     */
    public final Boolean gpsEnabled;

    public final LatLng userLocation;

    public final boolean userCentered;

    public final SearchZoneUiModel searchPositions;

    public final SearchArea searchArea;

    public final SelectedRoutes selectedRoutes;

    public final boolean autoSearch;

    public final CameraState camera;


    // Each bit set in mask takes that field from state instead of the argument;
    // the camera is only ever taken from state (bit 0x800).
    public static MapState copy(
            MapState state,
            boolean loading,
            ImmutableList<RouteUiModel> mapLayer,
            StatusMessage message,
            FiltersUiModel filters,
            Boolean gpsEnabled,
            LatLng userLocation,
            boolean userCentered,
            SearchZoneUiModel searchPositions,
            SearchArea searchArea,
            SelectedRoutes selectedRoutes,
            boolean autoSearch,
            int mask) {
        // Worked example: mask 0x801 keeps loading and camera from state and takes every other
        // field from the arguments. Mask 0xFFF sets all twelve bits and rebuilds a field-by-field
        // copy of state.
        boolean newLoading = (mask & 1) != 0 ? state.loading : loading;
        ImmutableList<RouteUiModel> newMapLayer = (mask & 2) != 0 ? state.mapLayer : mapLayer;
        StatusMessage newMessage = (mask & 4) != 0 ? state.message : message;
        FiltersUiModel newFilters;
        if ((mask & 8) != 0) {
            newFilters = state.filters;
        } else {
            newFilters = filters;
        }
        Boolean newGpsEnabled = (mask & 0x10) != 0 ? state.gpsEnabled : gpsEnabled;
        LatLng newUserLocation = (mask & 0x20) != 0 ? state.userLocation : userLocation;
        boolean newUserCentered = (mask & 0x40) != 0 ? state.userCentered : userCentered;
        SearchZoneUiModel newSearchPositions = (mask & 0x80) != 0 ? state.searchPositions : searchPositions;
        SearchArea newSearchArea = (mask & 0x100) != 0 ? state.searchArea : searchArea;
        SelectedRoutes newSelectedRoutes = (mask & 0x200) != 0 ? state.selectedRoutes : selectedRoutes;
        boolean newAutoSearch = (mask & 0x400) != 0 ? state.autoSearch : autoSearch;
        CameraState newCamera;
        if ((mask & 0x800) != 0) {
            newCamera = state.camera;
        } else {
            newCamera = null;
        }
        // Both checks run after every field has been resolved, so only the chosen values matter. A
        // null filters argument is accepted when bit 0x8 takes filters from state.
        checkNotNullParameter(newFilters, "filters");
        checkNotNullParameter(newCamera, "camera");

        return new MapState(
                newLoading,
                newMapLayer,
                newMessage,
                newFilters,
                newGpsEnabled,
                newUserLocation,
                newUserCentered,
                newSearchPositions,
                newSearchArea,
                newSelectedRoutes,
                newAutoSearch,
                newCamera
        );
    }


    /**
     * mapLayer and camera are left out, so two states that differ only in those fields print the
     * same string.
     */
    public final String toString() {
        return "loading: " + this.loading + ", "
                + "message: " + this.message + ", "
                + "filters: " + this.filters + ", "
                + "gpsEnabled: " + this.gpsEnabled + ", "
                + "userLocation: " + this.userLocation + ", "
                + "userCentered: " + this.userCentered + ", "
                + "searchPositions: " + this.searchPositions + ", "
                + "searchArea: " + this.searchArea + ", "
                + "selectedRoutes: " + this.selectedRoutes;
    }


    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a nullable field adds 0
        // when null. filters and camera are dereferenced directly, so a state with either one null
        // throws here. userCentered and autoSearch are folded in through HashCombiner.combineHash
        // with the same multiplier.
        int result = Boolean.hashCode(this.loading) * 31;
        result = (result + (this.mapLayer == null ? 0 : this.mapLayer.hashCode())) * 31;
        result = (result + (this.message == null ? 0 : this.message.hashCode())) * 31;
        result = (this.filters.hashCode() + result) * 31;
        result = (result + (this.gpsEnabled == null ? 0 : this.gpsEnabled.hashCode())) * 31;
        result = (result + (this.userLocation == null ? 0 : this.userLocation.hashCode())) * 31;
        result = HashCombiner.combineHash(this.userCentered, result, 31);
        result = (result + (this.searchPositions == null ? 0 : this.searchPositions.hashCode())) * 31;
        result = (result + (this.searchArea == null ? 0 : this.searchArea.hashCode())) * 31;
        result = (result + (this.selectedRoutes == null ? 0 : this.selectedRoutes.hashCode())) * 31;
        result = HashCombiner.combineHash(this.autoSearch, result, 31);
        // camera is added last without another multiply, which ends the chain.
        return this.camera.hashCode() + result;
    }


    public final boolean equals(Object o) {
        // Compares fields in declaration order and returns false at the first difference; areEqual
        // accepts null on either side.
        if (this == o) {
            return true;
        } else if (!(o instanceof MapState)) {
            return false;
        } else {
            MapState other = (MapState) o;
            if (this.loading != other.loading) {
                return false;
            } else if (!areEqual(this.mapLayer, other.mapLayer)) {
                return false;
            } else if (this.message != other.message) {
                return false;
            } else if (!areEqual(this.filters, other.filters)) {
                return false;
            } else if (!areEqual(this.gpsEnabled, other.gpsEnabled)) {
                return false;
            } else if (!areEqual(this.userLocation, other.userLocation)) {
                return false;
            } else if (this.userCentered != other.userCentered) {
                return false;
            } else if (!areEqual(this.searchPositions, other.searchPositions)) {
                return false;
            } else if (!areEqual(this.searchArea, other.searchArea)) {
                return false;
            } else if (!areEqual(this.selectedRoutes, other.selectedRoutes)) {
                return false;
            } else if (this.autoSearch != other.autoSearch) {
                return false;
            } else if (!areEqual(this.camera, other.camera)) {
                return false;
            }
            return true;
        }
    }
}
