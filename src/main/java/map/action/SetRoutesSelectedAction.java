/*
 * Map action that selects a list of route teasers at a map position. toModel wraps the teasers in
 * a persistent list and stores them, together with the position and page 0, as the state's
 * SelectedRoutes. equals and hashCode use both fields.
 */
package map.action;

import kotlin.jvm.internal.Intrinsics;
import app.explore2.ResultMapper;
import app.map.search.MapState;
import kotlinx.collections.immutable.ExtensionsKt;
import java.util.ArrayList;
import java.util.List;
import app.map.search.LatLng;
import routes.SelectedRoutes;

public final class SetRoutesSelectedAction implements ResultMapper {
    public final List teasers;
    public final LatLng latLng;

    /**
     * The ArrayList is kept as given and is turned into a persistent list on each toModel call.
     */
    public SetRoutesSelectedAction(LatLng latLng, ArrayList teasers) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        this.teasers = teasers;
        this.latLng = latLng;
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
        // The page is always reset to 0 here. Mask 3583 is 4095 minus 512, which clears only bit
        // 9, so only selectedRoutes is replaced.
        return MapState.copy(mapState, false, null, null, null, null, null, false, null, null,
                new SelectedRoutes(ExtensionsKt.toPersistentList((Iterable) this.teasers), this.latLng, 0), false, 3583);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetRoutesSelectedAction)) {
            return false;
        }
        SetRoutesSelectedAction setRoutesSelectedAction = (SetRoutesSelectedAction) obj;
        if (!Intrinsics.areEqual(this.teasers, setRoutesSelectedAction.teasers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latLng, setRoutesSelectedAction.latLng)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, teasers hashing to 3 and a position hashing to 5 give 3 * 31 + 5 = 98.
        int hashCode = this.teasers.hashCode() * 31;
        int hashCode2 = this.latLng.hashCode();
        return hashCode2 + hashCode;
    }

    @Override
    public final String toString() {
        return "SetRoutesSelectedAction(teasers=" + this.teasers + ", latLng=" + this.latLng + ")";
    }
}
