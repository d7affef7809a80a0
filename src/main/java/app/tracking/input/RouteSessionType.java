/*
 * Session kind that follows an existing route, identified by a non-null routeId.
 */
package app.tracking.input;

import kotlin.jvm.internal.Intrinsics;

/**
 * Identity-compared, because equals is not overridden.
 */
public final class RouteSessionType implements SessionType {
    public final String routeId;

    public RouteSessionType(String str) {
        Intrinsics.checkNotNullParameter(str, "routeId");
        this.routeId = str;
    }
}
