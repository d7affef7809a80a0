package app.tracking.input;

import analytics.AppUtils;

/**
 * Session type for free sport tracking. sportType is required, and there is no equals override.
 */
public final class SportSessionType implements SessionType {
    public final String sportType;

    public SportSessionType(String str) {
        AppUtils.requireNonNullParameter(str, "sportType");
        this.sportType = str;
    }
}
