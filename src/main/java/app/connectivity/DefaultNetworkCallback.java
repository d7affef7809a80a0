package app.connectivity;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.network3.ConnectivityState;
import app.network3.NetworkMonitor;

/**
 * Default-network callback of NetworkMonitor: keeps the monitor's state ONLINE while the default
 * network has usable capabilities and OFFLINE once it is lost or stops being usable.
 */
public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final NetworkMonitor monitor;

    public DefaultNetworkCallback(int kind, NetworkMonitor monitor) {
        this.kind = kind;
        this.monitor = monitor;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        monitor.getState().setValue(NetworkMonitor.hasUsableCapabilities(networkCapabilities)
                ? ConnectivityState.ONLINE
                : ConnectivityState.OFFLINE);
    }

    @Override
    public void onLost(Network network) {
        monitor.getState().setValue(ConnectivityState.OFFLINE);
    }
}
