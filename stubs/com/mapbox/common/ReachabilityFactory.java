// Stand-in for Mapbox Common ReachabilityFactory (Mapbox Common SDK, not served): network reachability read from Android's
// ConnectivityManager; listeners hear each change while started.
package com.mapbox.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class ReachabilityFactory {
    private static volatile Context appContext;

    private ReachabilityFactory() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ReachabilityInterface reachability(String hostname) {
        // The hostname is ignored here, and every instance reports the device's default network.
        // In the SDK, the hostname names the host whose reachability is checked.
        return new Reachability(appContext);
    }

    private static final class Reachability implements ReachabilityInterface {
        private final Context context;
        private final Map<Long, ReachabilityChanged> listeners = new ConcurrentHashMap<>();
        private final AtomicLong nextId = new AtomicLong();
        private ConnectivityManager.NetworkCallback callback;

        Reachability(Context context) {
            this.context = context;
        }

        private ConnectivityManager manager() {
            return context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        @Override
        public boolean isReachable() {
            return currentNetworkStatus() != NetworkStatus.NOT_REACHABLE;
        }

        @Override
        public NetworkStatus currentNetworkStatus() {
            ConnectivityManager manager = manager();
            if (manager == null) return NetworkStatus.NOT_REACHABLE;
            Network network = manager.getActiveNetwork();
            NetworkCapabilities caps = network == null ? null : manager.getNetworkCapabilities(network);
            if (caps == null) return NetworkStatus.NOT_REACHABLE;
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return NetworkStatus.REACHABLE_VIA_WI_FI;
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return NetworkStatus.REACHABLE_VIA_ETHERNET;
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return NetworkStatus.REACHABLE_VIA_WWAN;
            return NetworkStatus.NOT_REACHABLE;
        }

        @Override
        public long addListener(ReachabilityChanged listener) {
            long id = nextId.incrementAndGet();
            listeners.put(id, listener);
            return id;
        }

        @Override
        public boolean removeListener(long id) {
            return listeners.remove(id) != null;
        }

        private void notifyListeners() {
            NetworkStatus status = currentNetworkStatus();
            for (ReachabilityChanged listener : listeners.values()) listener.run(status);
        }

        @Override
        public synchronized void start() {
            ConnectivityManager manager = manager();
            if (manager == null || callback != null) return;
            callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    notifyListeners();
                }

                @Override
                public void onLost(Network network) {
                    notifyListeners();
                }
            };
            manager.registerDefaultNetworkCallback(callback);
        }

        @Override
        public synchronized void stop() {
            ConnectivityManager manager = manager();
            if (manager != null && callback != null) manager.unregisterNetworkCallback(callback);
            callback = null;
        }
    }
}
