package app.network4;

import channel.MutableStateHolder;
import channel.MutableStateHolderImpl;
import channel.StateHolder;
import checks.Intrinsics;
import com.mapbox.common.NetworkStatus;
import com.mapbox.common.ReachabilityChanged;
import app.singleton.AppUtilsKt;

/**
 * Turns reachability callbacks into a boolean connectivity state held in stateHolder.
 */
public final class ConnectivityListener implements ReachabilityChanged {
    public final MutableStateHolder stateHolder;

    public ConnectivityListener(MutableStateHolderImpl stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override // com.mapbox.common.ReachabilityChanged
    public final void run(NetworkStatus status) {
        // A null status throws here, before anything is logged or offered.
        Intrinsics.checkNotNullParameter(status, "status");
        StateHolder holder = this.stateHolder;
        // Ordinals 1 to 3 report a connection, ordinal 0 reports none.
        switch (status.ordinal()) {
            case 1:
            case 2:
            case 3:
                AppUtilsKt.logDebug(Intrinsics.prependString(status, "NetworkStatus="), "ConnectivityHandler");
                holder.offer(Boolean.TRUE);
                return;
            case 0:
                AppUtilsKt.logDebug(Intrinsics.prependString(status, "NetworkStatus="), "ConnectivityHandler");
                holder.offer(Boolean.FALSE);
                return;
            // Any other ordinal neither logs nor offers, so the held state stays as it was.
            default:
                return;
        }
    }
}
