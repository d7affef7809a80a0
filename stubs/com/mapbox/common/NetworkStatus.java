// Stand-in for Mapbox Common NetworkStatus (Mapbox Common SDK, not served).
package com.mapbox.common;

public enum NetworkStatus {
    NOT_REACHABLE, REACHABLE_VIA_WI_FI, REACHABLE_VIA_ETHERNET, REACHABLE_VIA_WWAN
}
