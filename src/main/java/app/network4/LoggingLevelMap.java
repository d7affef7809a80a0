/*
 * Holds a table from LoggingLevel ordinal to a small switch index: DEBUG maps to 1, INFO to 2,
 * WARNING to 3 and ERROR to 4.
 */
package app.network4;

import com.mapbox.common.LoggingLevel;

public abstract class LoggingLevelMap {
    public static final int[] $SwitchMap$com$mapbox$common$LoggingLevel;

    // Maps each LoggingLevel ordinal to its switch index.
    static {
        // The array is sized from values(), so any level that is not listed keeps the default
        // index 0.
        int[] map = new int[LoggingLevel.values().length];
        map[LoggingLevel.DEBUG.ordinal()] = 1;
        map[LoggingLevel.INFO.ordinal()] = 2;
        map[LoggingLevel.WARNING.ordinal()] = 3;
        map[LoggingLevel.ERROR.ordinal()] = 4;
        $SwitchMap$com$mapbox$common$LoggingLevel = map;
    }
}
