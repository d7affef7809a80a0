/*
 * Tracks whether any Android network offers internet access and passes that state to a listener.
 * The constructor registers a callback with the ConnectivityManager straight away.
 * onConnectivityChange rescans all networks after each change and updates a ConnectivityTracker.
 * isNetworkAvailable answers the same question on demand. shutdown unregisters the callback and
 * must be called to stop further notifications.
 */
package app.network2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import connectivity.NetworkCallbackAdapter;

import imaging.ConnectivityTracker;

import loading.LoaderHandle;

import analytics.AppUtils;

public final class NetworkMonitor implements NetworkStatusSource {
    public final NetworkListener listener;
    public final NetworkCallbackAdapter networkCallback;
    public final ConnectivityManager connectivityManager;

    public NetworkMonitor(ConnectivityManager connectivityManager, NetworkListener listener) {
        this.connectivityManager = connectivityManager;
        this.listener = listener;
        NetworkCallbackAdapter callback = new NetworkCallbackAdapter(1, this);
        this.networkCallback = callback;
        // Capability 12 is NET_CAPABILITY_INTERNET, the same capability the scans below test for.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(12).build(), callback);
    }

    /**
     * The network that changed counts as online only when available is true, and its capabilities
     * are not checked. Any other network counts only if it reports internet capability. The scan
     * stops at the first match. For example, if the lost network is the only one, the result is
     * false.
     */
    public static final void onConnectivityChange(NetworkMonitor networkMonitor, Network network, boolean available) {
        ConnectivityManager connectivityManager = networkMonitor.connectivityManager;
        Network[] allNetworks;
        Network network2;
        NetworkCapabilities networkCapabilities;
        boolean lsNetworkAvailable = false;
        allNetworks = connectivityManager.getAllNetworks();
        int length = allNetworks.length;

        for (int i = 0; i < length; i++) {
            network2 = allNetworks[i];
            if (AppUtils.equalsNullable(network2, network)) {
                if (!available) {
                    continue;
                }
            } else {
                networkCapabilities = connectivityManager.getNetworkCapabilities(network2);
                if (networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    continue;
                }
            }

            lsNetworkAvailable = true;
            break;
        }


        NetworkListener listener = networkMonitor.listener;
        // The listener is cast to ConnectivityTracker, so any other NetworkListener implementation
        // would throw ClassCastException here.
        ConnectivityTracker tracker = (ConnectivityTracker) listener;

        LoaderHandle loader = (LoaderHandle) tracker.loaderRef.get();
        // isOnline is updated only while loaderRef still yields a loader; once it returns null,
        // the tracker is released instead.
        if (loader != null) {
            tracker.isOnline = lsNetworkAvailable;
        } else {
            tracker.release();
        }

    }

    @Override
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager;
        Network[] allNetworks;
        NetworkCapabilities networkCapabilities;
        int length;
        connectivityManager = this.connectivityManager;
        allNetworks = connectivityManager.getAllNetworks();
        length = allNetworks.length;

        for (int i = 0; i < length; i++) {
            boolean networkAvailable = false;
            networkCapabilities = connectivityManager.getNetworkCapabilities(allNetworks[i]);
            if (networkCapabilities != null
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                networkAvailable = true;
            }
            if (networkAvailable) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void shutdown() {
        NetworkCallbackAdapter callback = this.networkCallback;
        this.connectivityManager.unregisterNetworkCallback(callback);
    }
}
