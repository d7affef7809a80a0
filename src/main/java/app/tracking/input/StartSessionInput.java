/*
 * Wraps the session type used to start a session. Its equality and hash are delegated to that
 * type.
 */
package app.tracking.input;

import kotlin.jvm.internal.Intrinsics;

public final class StartSessionInput {
    public final SessionType sessionType;

    public StartSessionInput(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Neither shown SessionType implementation overrides equals. Two inputs built from
        // separate RouteSessionType objects with the same route id therefore compare unequal.
        return (obj instanceof StartSessionInput) && Intrinsics.areEqual(this.sessionType, ((StartSessionInput) obj).sessionType);
    }

    public final int hashCode() {
        return this.sessionType.hashCode();
    }

    public final String toString() {
        return "StartSessionInput(sessionType=" + this.sessionType + ")";
    }
}
