/*
 * Marks a route whose download state is unknown, carrying only its non-null routeId. Equality
 * requires an UnknownStatus with an equal id.
 */
package app.route.download2;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownStatus extends DownloadStatus {
    public final String routeId;

    public UnknownStatus(String routeId) {
        Intrinsics.checkNotNullParameter(routeId, "routeId");
        this.routeId = routeId;
    }

    @Override
    public String getRouteId() {
        return this.routeId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UnknownStatus)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.routeId, ((UnknownStatus)other).routeId);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, which keeps it consistent with equals.
        return this.routeId.hashCode();
    }

    @Override
    public String toString() {
        return "Unknown(routeId=" + this.routeId + ")";
    }
}
