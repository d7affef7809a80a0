// Stand-in for Mapbox Common ReachabilityInterface (Mapbox Common SDK, not served).
package com.mapbox.common;

public interface ReachabilityInterface {
    boolean isReachable();

    NetworkStatus currentNetworkStatus();

    long addListener(ReachabilityChanged listener);

    boolean removeListener(long id);

    void start();

    void stop();
}
