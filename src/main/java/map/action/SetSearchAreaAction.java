/*
 * Map action that stores a SearchArea, which may be null, in the state. Its toText is empty.
 */
package map.action;

import kotlin.jvm.internal.Intrinsics;
import app.explore2.ResultMapper;
import app.map.search.MapState;
import app.routes.model.SearchArea;

public final class SetSearchAreaAction implements ResultMapper {
    public final SearchArea searchArea;

    public SetSearchAreaAction(SearchArea searchArea) {
        this.searchArea = searchArea;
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
        // Mask 3839 is 4095 minus 256, which clears bit 8, so the ninth value replaces the area.
        // Because the bit is cleared, a null area is written as null rather than leaving the old
        // area in place.
        return MapState.copy(mapState, false, null, null, null, null, null, false, null, this.searchArea, null, false, 3839);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSearchAreaAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchArea, ((SetSearchAreaAction) obj).searchArea)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null area hashes to 0, which fits equals treating two null areas as equal.
        SearchArea area = this.searchArea;
        if (area == null) {
            return 0;
        }
        return area.hashCode();
    }

    @Override
    public final String toString() {
        return "SetSearchAreaAction(searchArea=" + this.searchArea + ")";
    }
}
