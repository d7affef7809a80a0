/*
 * Map action that sets the state's loading flag. Its toText reads "is loading: " followed by the
 * flag.
 */
package map.action;

import kotlin.jvm.internal.Intrinsics;
import app.explore2.ResultMapper;
import app.map.search.MapState;

public final class ShowLoadingAction implements ResultMapper {
    public final boolean loading;

    public ShowLoadingAction(boolean loading) {
        this.loading = loading;
    }

    @Override
    public final String toText(Object obj) {
        MapState mapState = (MapState) obj;
        Intrinsics.checkNotNullParameter(mapState, "state");
        // For example, new ShowLoadingAction(true) gives "is loading: true".
        return "is loading: " + this.loading;
    }

    @Override
    public final MapState toModel(Object obj) {
        MapState mapState = (MapState) obj;
        Intrinsics.checkNotNullParameter(mapState, "state");
        // The flag is the first value after the state. Mask 4094 is 4095 minus 1, which clears
        // only bit 0, so every other field keeps its value.
        return MapState.copy(mapState, this.loading, null, null, null, null, null, false, null, null, null, false, 4094);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowLoadingAction) || this.loading != ((ShowLoadingAction) obj).loading) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This hashes to 1231 when loading is true and 1237 when it is false.
        return Boolean.hashCode(this.loading);
    }

    @Override
    public final String toString() {
        return "ShowLoadingAction(loading=" + this.loading + ")";
    }
}
