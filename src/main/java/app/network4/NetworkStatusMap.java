/*
 * Holds a table from NetworkStatus ordinal to a switch index: NOT_REACHABLE maps to 1,
 * REACHABLE_VIA_WI_FI to 2, REACHABLE_VIA_ETHERNET to 3 and REACHABLE_VIA_WWAN to 4.
 */
package app.network4;

import com.mapbox.common.NetworkStatus;

public abstract class NetworkStatusMap {
    public static final int[] $SwitchMap$com$mapbox$common$NetworkStatus;

    // Maps each NetworkStatus ordinal to its switch index.
    static {
        // The array is sized from NetworkStatus.values at class load, so any status that is not
        // listed keeps index 0.
        int[] map = new int[NetworkStatus.values().length];
        map[NetworkStatus.NOT_REACHABLE.ordinal()] = 1;
        map[NetworkStatus.REACHABLE_VIA_WI_FI.ordinal()] = 2;
        map[NetworkStatus.REACHABLE_VIA_ETHERNET.ordinal()] = 3;
        map[NetworkStatus.REACHABLE_VIA_WWAN.ordinal()] = 4;
        $SwitchMap$com$mapbox$common$NetworkStatus = map;
    }
}
