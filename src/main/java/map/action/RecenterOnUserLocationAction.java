/*
 * Map action with a side effect: each toModel call first sends SimpleMapAction.retry to the stored
 * onEvent callback. It then returns a copy with the seventh value after the state set to true.
 * equals and hashCode rest on the callback object alone.
 */
package map.action;

import kotlin.jvm.internal.Intrinsics;
import app.explore2.ResultMapper;
import app.map.search.MapState;
import app.map.search.SimpleMapAction;
import kotlin.jvm.functions.Function1;

public final class RecenterOnUserLocationAction implements ResultMapper {
    public final Function1 onEvent;

    public RecenterOnUserLocationAction(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "onEvent");
        this.onEvent = function1;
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
        // The callback fires every time toModel runs, so applying the same action twice sends
        // retry twice.
        this.onEvent.invoke(SimpleMapAction.retry);
        // Mask 4031 is 4095 minus 64, which clears only bit 6. So only the true in seventh place
        // replaces a field, and every other field is kept.
        return MapState.copy(mapState, false, null, null, null, null, null, true, null, null, null, false, 4031);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecenterOnUserLocationAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onEvent, ((RecenterOnUserLocationAction) obj).onEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.onEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "RecenterOnUserLocationAction(onEvent=" + this.onEvent + ")";
    }
}
