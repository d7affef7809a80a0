/*
 * Receives reachability callbacks and forwards each one as a Boolean into a coroutine channel:
 * true for status ordinals 1, 2 and 3, false for ordinal 0. The channel comes from the constructor
 * and is shared with whatever reads it.
 */
package app.network4;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;
import kotlin.jvm.internal.Intrinsics;
import com.mapbox.common.NetworkStatus;
import com.mapbox.common.ReachabilityChanged;
import com.mapbox.maps.MapboxLogger;

public final class ConnectivityListener implements ReachabilityChanged {
    public final Channel stateHolder;

    public ConnectivityListener(Channel stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override // com.mapbox.common.ReachabilityChanged
    public final void run(NetworkStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        SendChannel holder = this.stateHolder;
        // Ordinals 1 to 3 report a connection, ordinal 0 reports none.
        switch (status.ordinal()) {
            case 1:
            case 2:
            case 3:
                MapboxLogger.logD("ConnectivityHandler", Intrinsics.stringPlus("NetworkStatus=", status));
                // offer does not suspend, so the callback thread never waits on the reader. Its
                // return value is ignored.
                holder.offer(Boolean.TRUE);
                return;
            case 0:
                MapboxLogger.logD("ConnectivityHandler", Intrinsics.stringPlus("NetworkStatus=", status));
                holder.offer(Boolean.FALSE);
                return;
            // Any other ordinal is neither logged nor sent, so the reader sees no change.
            default:
                return;
        }
    }
}
