/*
 * Map action that changes the page index of the current route selection. toModel rebuilds
 * SelectedRoutes with the same teasers and position and the new page. When there is no selection,
 * it logs a message instead.
 */
package map.action;

import kotlin.jvm.internal.Intrinsics;
import app.explore2.ResultMapper;
import app.map.search.MapState;
import app.map.search.LatLng;
import hashing.HashCombiner;
import logging.LoggerHolder;
import routes.SelectedRoutes;

public final class SetSelectedRoutePageAction implements ResultMapper {
    public final int pageSelected;

    public SetSelectedRoutePageAction(int pageSelected) {
        this.pageSelected = pageSelected;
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
        SelectedRoutes selectedRoutes = mapState.selectedRoutes;
        // For example, a selection on page 0 with pageSelected 2 yields a new SelectedRoutes on
        // page 2. Mask 3583 clears only bit 9, so only that field is replaced.
        if (selectedRoutes != null) {
            LatLng latLng = selectedRoutes.latLng;
            int page = this.pageSelected;
            return MapState.copy(mapState, false, null, null, null, null, null, false, null, null, new SelectedRoutes(selectedRoutes.teasers, latLng, page), false, 3583);
        }
        LoggerHolder.logger.logMessage("Impossible to execute the function without selectedRoutes");
        // The input instance itself is returned, not a copy.
        return mapState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSelectedRoutePageAction) || this.pageSelected != ((SetSelectedRoutePageAction) obj).pageSelected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so page 2 hashes to 2.
        return Integer.hashCode(this.pageSelected);
    }

    @Override
    public final String toString() {
        return HashCombiner.buildString(new StringBuilder("SetSelectedRoutePageAction(pageSelected="), this.pageSelected, ")");
    }
}
