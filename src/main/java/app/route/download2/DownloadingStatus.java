/*
 * Marks a route whose download is in progress and carries only its non-null routeId. Equality
 * requires the same subtype and an equal id, so it never equals a Done, Error or other status for
 * that route.
 */
package app.route.download2;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadingStatus extends DownloadStatus {
    public final String routeId;

    public DownloadingStatus(String routeId) {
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
        } else if (!(other instanceof DownloadingStatus)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.routeId, ((DownloadingStatus)other).routeId);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, which keeps it consistent with equals.
        return this.routeId.hashCode();
    }

    @Override
    public String toString() {
        return "Downloading(routeId=" + this.routeId + ")";
    }
}
