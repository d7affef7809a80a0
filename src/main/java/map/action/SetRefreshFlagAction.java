/*
 * Stateless singleton map action that returns a copy of the state with the eleventh value after
 * the state set to true.
 */
package map.action;

import kotlin.jvm.internal.Intrinsics;
import app.explore2.ResultMapper;
import app.map.search.MapState;

public final class SetRefreshFlagAction implements ResultMapper {
    public static final SetRefreshFlagAction INSTANCE = new SetRefreshFlagAction();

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
        // Mask 3071 is 4095 minus 1024, which clears bit 10. So only that true replaces a field,
        // and the other set bits keep theirs.
        return MapState.copy(mapState, false, null, null, null, null, null, false, null, null, null, true, 3071);
    }
}
