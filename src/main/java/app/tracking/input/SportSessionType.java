/*
 * Session kind for free recording, carrying a non-null sport type name.
 */
package app.tracking.input;

import kotlin.jvm.internal.Intrinsics;

/**
 * Identity-compared, because equals is not overridden.
 */
public final class SportSessionType implements SessionType {
    public final String sportType;

    public SportSessionType(String str) {
        Intrinsics.checkNotNullParameter(str, "sportType");
        this.sportType = str;
    }
}
