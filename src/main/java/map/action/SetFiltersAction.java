/*
 * Map action that puts a FiltersUiModel into the state. Its toText is empty, and equals and
 * hashCode are taken from the filters alone.
 */
package map.action;

import kotlin.jvm.internal.Intrinsics;
import app.explore2.ResultMapper;
import app.map.search.MapState;
import routes.FiltersUiModel;

public final class SetFiltersAction implements ResultMapper {
    public final FiltersUiModel filters;

    public SetFiltersAction(FiltersUiModel filtersUiModel) {
        // Rejecting null here lets hashCode call filters.hashCode() without a check.
        Intrinsics.checkNotNullParameter(filtersUiModel, "filters");
        this.filters = filtersUiModel;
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
        // Mask 4087 is 4095 minus 8, which clears bit 3, the fourth value after the state. The
        // filters passed there replace the current ones, and all other fields keep their values
        // because their bits stay set.
        return MapState.copy(mapState, false, null, null, this.filters, null, null, false, null, null, null, false, 4087);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetFiltersAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filters, ((SetFiltersAction) obj).filters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.filters.hashCode();
    }

    @Override
    public final String toString() {
        return "SetFiltersAction(filters=" + this.filters + ")";
    }
}
