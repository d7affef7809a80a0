/*
 * Stateless map action that returns a copy of the state with the seventh value after the state set
 * to false. Mask 4031, which is 4095 minus 64, clears bit 6 so that this value is written.
 */
package map.action;

import kotlin.jvm.internal.Intrinsics;
import app.explore2.ResultMapper;
import app.map.search.MapState;

public final class SetUserCenteredAction implements ResultMapper {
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
        return MapState.copy(mapState, false, null, null, null, null, null, false, null, null, null, false, 4031);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Instances carry no fields, so any two of them are equal, and the cast below does not
        // affect the result.
        if (!(obj instanceof SetUserCenteredAction)) {
            return false;
        }
        ((SetUserCenteredAction) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash 1237, which is Boolean.hashCode(false), fits all instances being
        // equal.
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "SetUserCenteredAction(userCentered=false)";
    }
}
