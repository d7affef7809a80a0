/*
 * Map action that stores a StatusMessage, which may be null, in the state. Its toText is empty.
 */
package map.action;

import kotlin.jvm.internal.Intrinsics;
import app.explore2.ResultMapper;
import app.map.search.MapState;
import app.map.search.StatusMessage;

public final class ShowMessageAction implements ResultMapper {
    public final StatusMessage message;

    public ShowMessageAction(StatusMessage statusMessage) {
        this.message = statusMessage;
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
        // The message is the third value after the state, and mask 4091 (4095 minus 4) clears bit
        // 2. A null message therefore replaces the current one instead of keeping it.
        return MapState.copy(mapState, false, null, this.message, null, null, null, false, null, null, null, false, 4091);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Messages are compared by reference, so two actions are equal only when they hold the
        // very same StatusMessage instance or both hold null.
        if (!(obj instanceof ShowMessageAction) || this.message != ((ShowMessageAction) obj).message) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null message hashes to 0, which fits two null messages being equal.
        StatusMessage statusMessage = this.message;
        if (statusMessage == null) {
            return 0;
        }
        return statusMessage.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowMessageAction(message=" + this.message + ")";
    }
}
