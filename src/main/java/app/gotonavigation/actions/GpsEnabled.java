/*
 * A RouteEvent that carries the id of a route. Equality and hash depend only on routeId, so two
 * instances with the same id are interchangeable.
 */
package app.gotonavigation.actions;
import kotlin.jvm.internal.Intrinsics;

import app.compose.content.ReflectionFactory;

public final class GpsEnabled implements RouteEvent {
        public final String routeId;

        public GpsEnabled(String routeId) {
            // A null id is rejected here. That lets equals and hashCode use routeId without null
            // checks.
            Intrinsics.checkNotNullParameter(routeId, "routeId");
            this.routeId = routeId;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GpsEnabled)) {
                return false;
            }
            GpsEnabled that = (GpsEnabled) other;
            if (!Intrinsics.areEqual(this.routeId, that.routeId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.routeId.hashCode();
        }

        @Override
        public final String toString() {
            // ReflectionFactory.concatParts joins the prefix builder, the id and the closing
            // parenthesis into text such as GpsEnabled(routeId=abc).
            return ReflectionFactory.concatParts(new StringBuilder("GpsEnabled(routeId="), this.routeId, ")");
        }
    }
