/*
 * Map action that replaces the state's route list with a persistent list built from the given
 * routes. Its toText describes the action by the route count.
 */
package map.action;

import kotlin.jvm.internal.Intrinsics;
import app.explore2.ResultMapper;
import app.map.search.MapState;
import kotlinx.collections.immutable.ExtensionsKt;
import strings.StringUtils;
import java.util.List;

public final class ShowRoutesAction implements ResultMapper {
    public final List routes;

    public ShowRoutesAction(List routes) {
        this.routes = routes;
    }

    @Override
    public final String toText(Object obj) {
        MapState mapState = (MapState) obj;
        Intrinsics.checkNotNullParameter(mapState, "state");
        // The prefix and the route count are handed to StringUtils.format to build the
        // description.
        return StringUtils.format("routes: ", this.routes.size());
    }

    @Override
    public final MapState toModel(Object obj) {
        MapState mapState = (MapState) obj;
        Intrinsics.checkNotNullParameter(mapState, "state");
        // The routes are the second value after the state, and mask 4093 (4095 minus 2) clears
        // only bit 1. The list is converted with toPersistentList on every toModel call.
        return MapState.copy(mapState, false, ExtensionsKt.toPersistentList((Iterable) this.routes), null, null, null, null, false, null, null, null, false, 4093);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowRoutesAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routes, ((ShowRoutesAction) obj).routes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This delegates to the list's own hashCode, which for a java.util.List depends on the
        // elements and their order.
        return this.routes.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowRoutesAction(routes=" + this.routes + ")";
    }
}
