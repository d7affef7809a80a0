/*
 * Map action that stores a SearchZoneUiModel in the state. Its toText is empty, and equals and
 * hashCode come from the search alone.
 */
package map.action;

import kotlin.jvm.internal.Intrinsics;
import app.explore2.ResultMapper;
import app.map.search.MapState;
import routes.SearchZoneUiModel;

public final class SetSearchAction implements ResultMapper {
    public final SearchZoneUiModel search;

    public SetSearchAction(SearchZoneUiModel searchZoneUiModel) {
        Intrinsics.checkNotNullParameter(searchZoneUiModel, "search");
        this.search = searchZoneUiModel;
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
        // Mask 3903 is 4095 minus 128 and 64, which clears bits 7 and 6. The search replaces its
        // field, and the seventh value, passed as false, is written as well. That is the same
        // position that SetUserCenteredAction and RecenterOnUserLocationAction write.
        return MapState.copy(mapState, false, null, null, null, null, null, false, this.search, null, null, false, 3903);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSearchAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.search, ((SetSearchAction) obj).search)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.search.hashCode();
    }

    @Override
    public final String toString() {
        return "SetSearchAction(search=" + this.search + ")";
    }
}
