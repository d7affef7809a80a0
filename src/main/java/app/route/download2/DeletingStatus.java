/*
 * Marks a route as being deleted and carries only its non-null routeId. Two instances are equal
 * only when both are DeletingStatus with equal ids. A DeletingStatus therefore never equals
 * another DownloadStatus subtype that has the same id.
 */
package app.route.download2;

import kotlin.jvm.internal.Intrinsics;

public final class DeletingStatus extends DownloadStatus {
    public final String routeId;

    public DeletingStatus(String routeId) {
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
        } else if (!(other instanceof DeletingStatus)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.routeId, ((DeletingStatus)other).routeId);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, which keeps it consistent with equals.
        return this.routeId.hashCode();
    }

    @Override
    public String toString() {
        return "Deleting(routeId=" + this.routeId + ")";
    }
}
