// Stand-in for Mapbox Maps MapboxLogger (Mapbox Maps SDK, not served): logs through android.util.Log.
package com.mapbox.maps;

import android.util.Log;

public final class MapboxLogger {
    private MapboxLogger() {
    }

    public static void logE(String tag, String message) { Log.e(tag, message); }
    public static void logW(String tag, String message) { Log.w(tag, message); }
    public static void logI(String tag, String message) { Log.i(tag, message); }
    public static void logD(String tag, String message) { Log.d(tag, message); }
}
