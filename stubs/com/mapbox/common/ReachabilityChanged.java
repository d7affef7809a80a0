// Stand-in for Mapbox Common ReachabilityChanged (Mapbox Common SDK, not served).
package com.mapbox.common;

public interface ReachabilityChanged {
    void run(NetworkStatus status);
}
