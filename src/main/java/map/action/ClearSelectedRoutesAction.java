/*
 * Stateless map action whose toModel returns a copy of the state with the route selection cleared,
 * and whose toText is empty.
 */
package map.action;

import kotlin.jvm.internal.Intrinsics;
import app.explore2.ResultMapper;
import app.map.search.MapState;

public final class ClearSelectedRoutesAction implements ResultMapper {
    public static final ClearSelectedRoutesAction INSTANCE = new ClearSelectedRoutesAction();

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
        // Mask 3583 is 4095 minus 512, which clears only bit 9. The null passed as the tenth value
        // after the state therefore replaces selectedRoutes, and set bits keep their fields.
        return MapState.copy(mapState, false, null, null, null, null, null, false, null, null, null, false, 3583);
    }
}
