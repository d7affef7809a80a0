/*
 * Map action that records in the state whether GPS is enabled. Its toText is empty.
 */
package map.action;

import kotlin.jvm.internal.Intrinsics;
import app.explore2.ResultMapper;
import app.map.search.MapState;

public final class SetGpsEnabledAction implements ResultMapper {
    public final boolean enabled;

    public SetGpsEnabledAction(boolean enabled) {
        this.enabled = enabled;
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
        // The flag goes in boxed as the fifth value after the state. Mask 4079 is 4095 minus 16,
        // which clears bit 4, so that is the only field replaced.
        return MapState.copy(mapState, false, null, null, null, Boolean.valueOf(this.enabled), null, false, null, null, null, false, 4079);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetGpsEnabledAction) || this.enabled != ((SetGpsEnabledAction) obj).enabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the only two distinct
        // actions hash differently.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "SetGpsEnabledAction(enabled=" + this.enabled + ")";
    }
}
